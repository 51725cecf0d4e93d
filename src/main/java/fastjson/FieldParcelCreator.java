/*
 * Rebuilds a FastJsonResponse.Field from a parcel laid out as a sequence of tagged fields. The
 * object header gives the end position. Each loop pass reads one field header, picks the field by
 * its id, and reads a value of the matching type. Fields that never appear keep their defaults of
 * zero, false or null.
 */
package fastjson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import r5.ParcelReader;

public final class FieldParcelCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      String outputFieldName = null;
      String concreteTypeName = null;
      boolean typeInArray = false;
      boolean typeOutArray = false;
      int versionCode = 0;
      int typeIn = 0;
      int typeOut = 0;
      int fieldId = 0;
      zaa converter = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast to char keeps the low 16 bits of the header. A header whose low half is 6, for
         // example, fills outputFieldName.
         switch ((char)header) {
            case 1:
               versionCode = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               typeIn = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               typeInArray = ParcelReader.readBoolean(parcel, header);
               break;
            case 4:
               typeOut = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               typeOutArray = ParcelReader.readBoolean(parcel, header);
               break;
            case 6:
               outputFieldName = ParcelReader.createString(parcel, header);
               break;
            case 7:
               fieldId = ParcelReader.readInt(parcel, header);
               break;
            case 8:
               concreteTypeName = ParcelReader.createString(parcel, header);
               break;
            case 9:
               converter = (zaa)ParcelReader.createParcelable(parcel, header, zaa.CREATOR);
               break;
            default:
               // Unknown ids are skipped rather than rejected, so extra fields do not break the
               // read.
               ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Makes sure the loop stopped exactly at the end offset from the object header.
      ParcelReader.ensureAtEnd(parcel, end);
      return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
   }

   public final Object[] newArray(int size) {
      return new FastJsonResponse.Field[size];
   }
}
