/*
 * Parcelable creator that rebuilds a StopViewModel. It reads a nullable int, an int, two strings,
 * a Location, a nullable int, a string, a flag byte and a final int, in that order.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class StopViewModelCreator implements Parcelable.Creator {
   public StopViewModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer firstValue;
      if (value instanceof Integer) {
         firstValue = (Integer)value;
      } else {
         firstValue = null;
      }

      int number = parcel.readInt();
      String read = parcel.readString();
      String firstText = read;
      // A null string is replaced with "", so the constructor always gets non-null text in these
      // three slots.
      if (read == null) {
         firstText = "";
      }

      String secondRead = parcel.readString();
      String secondText = secondRead;
      if (secondRead == null) {
         secondText = "";
      }

      Parcelable location = parcel.readParcelable(Location.class.getClassLoader());
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer secondValue;
      if (value instanceof Integer) {
         secondValue = (Integer)value;
      } else {
         secondValue = null;
      }

      read = parcel.readString();
      String thirdText = read;
      if (read == null) {
         thirdText = "";
      }

      boolean flag;
      // Any nonzero byte reads as true.
      if (parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      // The final int is read inline as the last argument. Arguments are evaluated left to right,
      // so it is still read after the flag byte.
      return new StopViewModel(firstValue, number, firstText, secondText, (Location)location, secondValue, thirdText, flag, parcel.readInt());
   }

   public StopViewModel[] newArray(int size) {
      return new StopViewModel[size];
   }
}
