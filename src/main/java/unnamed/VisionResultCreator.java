/*
 * Parcelable creator that reads a SafeParcel object header, skips each field in it, and returns a
 * new zzah. newArray returns a zzah array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzah;

public final class VisionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is skipped whatever its id, so nothing from the parcel reaches the returned
        // object. ensureAtEnd then checks that reading stopped at the header's end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzah();
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzah[size];
    }
}
