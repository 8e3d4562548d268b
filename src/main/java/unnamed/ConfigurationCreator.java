/*
 * Rebuilds a Configuration from a SafeParcel-formatted Parcel. It reads the object header to learn
 * the end offset, then loops over field headers until that offset, dispatching on field id.
 * Finally it checks that reading stopped exactly at the end the header gave.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.zzi;

public final class ConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int configurationId = 0;
        zzi[] entries = null;
        String[] stringValues = null;
        // Field 2 is the int id, 3 a typed zzi array and 4 a string array. Any other id is
        // skipped, and absent fields keep 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        stringValues = SafeParcelReader.createStringArray(parcel, header);
                    }
                } else {
                    entries = SafeParcelReader.createTypedArray(parcel, header, zzi.CREATOR);
                }
            } else {
                configurationId = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Configuration(configurationId, entries, stringValues);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Configuration[size];
    }
}
