/*
 * Parcelable creator that rebuilds a NearViewModel by reading its fields in a fixed order. That
 * order must match the order in which they were written.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.PassingTrip;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

public final class NearViewModelCreator implements Parcelable.Creator {
   public NearViewModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int number = parcel.readInt();
      String name = parcel.readString();
      // A written null comes back as null. Any value that is not an Integer is also turned into
      // null rather than failing.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer optionalValue;
      if (value instanceof Integer) {
         optionalValue = (Integer)value;
      } else {
         optionalValue = null;
      }

      Parcelable location = parcel.readParcelable(Location.class.getClassLoader());
      // Gives a list of PassingTrip built through its CREATOR.
      ArrayList trips = parcel.createTypedArrayList(PassingTrip.CREATOR);
      String firstText = parcel.readString();
      String secondText = parcel.readString();
      // Any nonzero byte means true.
      int flagByte = parcel.readByte();
      boolean flag = false;
      if (flagByte != 0) {
         flag = true;
      }

      return new NearViewModel(number, name, optionalValue, (Location)location, trips, firstText, secondText, flag);
   }

   public NearViewModel[] newArray(int size) {
      return new NearViewModel[size];
   }
}
