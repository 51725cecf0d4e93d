/*
 * Kotlin function object whose kind picks one of two jobs for a CategoryListFragment. Kind 0 maps
 * a Long to the first item of the fragment's view-model item list. Any other kind takes a list
 * item, opens its nearby detail if it is a NearViewModel, and returns Unit.
 */
package app.event;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

public final class ModelLookupFunction implements Function1 {
   public final int kind;
   public final CategoryListFragment viewModel;


   public ModelLookupFunction(CategoryListFragment viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }


   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      BaseListViewModel model = null;
      CategoryListFragment viewModel = this.viewModel;
      switch (kind) {
         case 0:
         Long value = (Long) input;
         Intrinsics.checkNotNullParameter(value, "it");
         List list = (List) viewModel.getViewModel().items.getValue();
         // firstOrNull gives null for an empty list, so the caller gets null both when the list is
         // empty and when it has not been set.
         if (list != null) {
            model = (BaseListViewModel) CollectionsKt.firstOrNull(list);
         }
         return model;
         default:
            BaseListViewModel item = (BaseListViewModel) input;
            if (item != null) {
            // Items of any other view-model type, and null, are ignored, and the function still
            // returns Unit.
            if (item instanceof NearViewModel) {
               model = item;
            }

            if (model != null) {
               viewModel.showNearbyDetail((NearViewModel) model);
            }
         }
      }
      return Unit.INSTANCE;
   }
}
