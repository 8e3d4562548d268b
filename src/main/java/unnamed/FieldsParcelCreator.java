/*
 * Rebuilds a zzsb from a SafeParcel-encoded Parcel and creates typed arrays of it.
 * validateObjectHeader returns the object's end position, and fields are read by id until that
 * point. ensureAtEnd then checks that reading stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_ml.zzsb;

public final class FieldsParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      long field4 = 0L;
      int field1 = 0;
      int field2 = 0;
      int field3 = 0;
      int field5 = 0;

      // Fields may arrive in any order. Ids 1, 2, 3 and 5 are ints and 4 is a long; unknown ids
      // are skipped. A repeated id overwrites the earlier value, and a field never seen stays 0.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                     } else {
                        field5 = SafeParcelReader.readInt(parcel, header);
                     }
                  } else {
                     field4 = SafeParcelReader.readLong(parcel, header);
                  }
               } else {
                  field3 = SafeParcelReader.readInt(parcel, header);
               }
            } else {
               field2 = SafeParcelReader.readInt(parcel, header);
            }
         } else {
            field1 = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field ids 1 through 5, so the long from id 4 is the fourth argument.
      return new zzsb(field1, field2, field3, field4, field5);
   }

   @Override
   public final Object[] newArray(int size) {
      // Slots start null for the caller to fill.
      return new zzsb[size];
   }
}
