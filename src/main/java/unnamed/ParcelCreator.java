/*
 * Rebuilds a zzw from a parcel by walking field headers up to the end position that
 * validateObjectHeader returns. It then passes four ints and a float to the zzw constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzw;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these zero defaults. A repeated id overwrites the
        // earlier value, so the last one read wins.
        float field6 = 0.0f;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                field5 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 6) {
                // Unknown ids are skipped, so the read position still advances to the next header
                // and the loop can end.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field6 = SafeParcelReader.readFloat(parcel, header);
            }
        }
        // Fails if the loop did not stop exactly on the declared end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzw(field2, field3, field4, field5, field6);
    }
}
