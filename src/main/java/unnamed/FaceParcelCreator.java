/*
 * Rebuilds a zzf object from a SafeParcel. The object header gives the end offset, then each field
 * header is read and dispatched by its id until that offset. Finally the collected values are
 * passed to the zzf constructor. newArray supplies typed arrays for bulk Parcelable reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.zzf;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults apply to any field absent from the parcel: zero for the ints, false for the
        // booleans, and -1.0f for field 7.
        int intField4 = 0;
        float floatField7 = -1.0f;
        boolean boolField6 = false;
        boolean boolField5 = false;
        int intField3 = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id in whatever order they appear. A repeated id overwrites the
            // earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    intField2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    boolField5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    boolField6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    floatField7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their declared size, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading finished anywhere other than the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzf(intField2, intField3, intField4, boolField5, boolField6, floatField7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
