/*
 * Rebuilds a zzp from SafeParcel-encoded Parcel data by reading tagged fields up to an end offset,
 * and supplies typed arrays as Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzp;

public final class VisionParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field5Value = 0;
        int field6Value = 0;
        int field4Value = 0;
        int field3Value = 0;
        int field2Value = 0;
        // Fields may arrive in any order. Ids 2, 3, 4 and 6 are ints and 5 is a long, absent ones
        // stay zero, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                field2Value = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3Value = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4Value = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                field5Value = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 6) {
                // Any other id is skipped by its encoded length, so the loop stays aligned with
                // the next header.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field6Value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that the read position stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzp(field2Value, field3Value, field4Value, field5Value, field6Value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzp[size];
    }
}
