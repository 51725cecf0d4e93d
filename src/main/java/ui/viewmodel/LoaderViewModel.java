package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import app.collection.IntSparseArray;

public class LoaderViewModel extends ViewModel {
   /**
    * A single shared factory instance; stores use it to create this view model when it is first
    * requested.
    */
   public static final ViewModelFactory FACTORY = new ViewModelFactory();
   public final IntSparseArray loaders = new IntSparseArray();

   @Override
   public final void onCleared() {
      IntSparseArray loaders = this.loaders;
      int size = loaders.size;

      // no stored entry is of the expected type, so any present one ends in a ClassCastException
      if (size > 0) {
         loaders.values[0].getClass();
         throw new ClassCastException();
      }

      Object[] values = loaders.values;

      for(int i = 0; i < size; ++i) {
         values[i] = null;
      }

      loaders.size = 0;
   }
}
