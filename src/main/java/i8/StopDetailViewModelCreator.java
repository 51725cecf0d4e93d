/*
 * Parcelable creator that rebuilds a StopDetailViewModel. It reads an int, a string, four nullable
 * ints, five strings and one more nullable int, in that order.
 */
package i8;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;

public final class StopDetailViewModelCreator implements Parcelable.Creator {
   public StopDetailViewModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int number = parcel.readInt();
      String name = parcel.readString();
      // Each nullable int slot becomes null when the parcel holds null or a non-Integer value.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer firstInt;
      if (value instanceof Integer) {
         firstInt = (Integer)value;
      } else {
         firstInt = null;
      }

      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer secondInt;
      if (value instanceof Integer) {
         secondInt = (Integer)value;
      } else {
         secondInt = null;
      }

      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer thirdInt;
      if (value instanceof Integer) {
         thirdInt = (Integer)value;
      } else {
         thirdInt = null;
      }

      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer fourthInt;
      if (value instanceof Integer) {
         fourthInt = (Integer)value;
      } else {
         fourthInt = null;
      }

      // These strings stay null if null was written. No empty-string default is applied here.
      String firstText = parcel.readString();
      String secondText = parcel.readString();
      String thirdText = parcel.readString();
      String fourthText = parcel.readString();
      String fifthText = parcel.readString();
      value = parcel.readValue(Integer.TYPE.getClassLoader());
      Integer lastInt;
      if (value instanceof Integer) {
         lastInt = (Integer)value;
      } else {
         lastInt = null;
      }

      // The last argument does not come from the parcel: the children are null every time.
      return new StopDetailViewModel(number, name, firstInt, secondInt, thirdInt, fourthInt, firstText, secondText, thirdText, fourthText, fifthText, lastInt, null);
   }

   public StopDetailViewModel[] newArray(int size) {
      return new StopDetailViewModel[size];
   }
}
