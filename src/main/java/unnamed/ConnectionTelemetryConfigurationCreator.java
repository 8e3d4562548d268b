/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel in safe-parcel form. It reads the
 * object header to learn where the object ends, then reads field headers one at a time and
 * dispatches on field ids 1 to 6. After checking that reading stopped exactly at the end, it calls
 * the constructor. A field that is missing from the parcel keeps its default of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      RootTelemetryConfiguration rootTelemetryConfiguration3 = null;
      boolean allowListener = false;
      boolean beRestricted = false;
      int[] intArrayField4 = null;
      int maxReceiveInterval = 0;
      int[] intArrayField6 = null;
      // Fields may arrive in any order, and each case overwrites its variable, so a duplicated id
      // keeps the last value read.
      while (parcel.dataPosition() < end) {
         int field = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(field)) {
            case 1:
               rootTelemetryConfiguration3 = SafeParcelReader.createParcelable(parcel, field, RootTelemetryConfiguration.CREATOR);
               break;
            case 2:
               allowListener = SafeParcelReader.readBoolean(parcel, field);
               break;
            case 3:
               beRestricted = SafeParcelReader.readBoolean(parcel, field);
               break;
            case 4:
               intArrayField4 = SafeParcelReader.createIntArray(parcel, field);
               break;
            case 5:
               maxReceiveInterval = SafeParcelReader.readInt(parcel, field);
               break;
            case 6:
               intArrayField6 = SafeParcelReader.createIntArray(parcel, field);
               break;
            // Unknown ids are skipped by their header's size, so extra fields do not break
            // reading.
            default:
               SafeParcelReader.skipUnknownField(parcel, field);
         }
      }

      // This verifies that the loop stopped exactly at the end offset taken from the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration3, allowListener, beRestricted, intArrayField4, maxReceiveInterval, intArrayField6);
   }

   @Override
   public final Object[] newArray(int i) {
      // Returns an array of nulls with the requested length.
      return new ConnectionTelemetryConfiguration[i];
   }
}
