/*
 * Parcelable creator that hands the whole parcel to GuideItemViewModel's Parcel constructor, so
 * that constructor fixes the read order.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

public final class GuideItemViewModelCreator implements Parcelable.Creator {
   public GuideItemViewModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new GuideItemViewModel(parcel);
   }

   public GuideItemViewModel[] newArray(int size) {
      return new GuideItemViewModel[size];
   }
}
