/*
 * Parcelable creator that rebuilds a BaseListViewModel from a single int read from the parcel.
 * newArray supplies typed arrays of the requested size.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;

public final class BaseListViewModelCreator implements Parcelable.Creator {
   public BaseListViewModel createFromParcel(Parcel parcel) {
      // A null parcel throws here, before anything is read.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new BaseListViewModel(parcel.readInt());
   }

   public BaseListViewModel[] newArray(int size) {
      return new BaseListViewModel[size];
   }
}
