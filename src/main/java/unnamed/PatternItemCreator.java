/*
 * Rebuilds a PatternItem from a SafeParcel-encoded Parcel. It walks the fields up to the end given
 * by the object header, keeps field 2 as the pattern type and field 3 as the length, skips any
 * other field, and checks that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.PatternItem;

public final class PatternItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Defaults used when a field is absent: type 0, and a null length.
      int patternType = 0;
      Float length = null;
      while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field ids decide the target: 2 is read as an int, 3 as a nullable Float, and any
            // other id is skipped so that newer fields do not break reading.
            if(fieldId != 2) {
               if(fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               }
               else {
                  length = SafeParcelReader.readFloatObject(parcel, header);
               }
            }
            else {
               patternType = SafeParcelReader.readInt(parcel, header);
            }
      }

      // Fails if the loop ended at a position other than the header's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new PatternItem(patternType, length);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an empty typed array of the requested size, as Parcelable.Creator requires.
      return new PatternItem[size];
   }
}
