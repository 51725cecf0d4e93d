/*
 * Parcelable creator that hands the parcel to TripItem's Parcel constructor, which decides what is
 * read.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.TripItem;

public final class TripItemCreator implements Parcelable.Creator {
   public TripItem createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new TripItem(parcel);
   }

   public TripItem[] newArray(int size) {
      return new TripItem[size];
   }
}
