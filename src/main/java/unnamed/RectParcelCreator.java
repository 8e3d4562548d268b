/*
 * Reads a SafeParcelable-encoded object from a Parcel. It walks the field headers up to the end
 * given by validateObjectHeader, keeps field 2 as a Rect and skips the rest, then wraps the Rect
 * in zzae.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzae;

public final class RectParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Rect rect = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Without a field 2 the Rect stays null, and if field 2 repeats the last one wins.
            // ensureAtEnd then checks that reading stopped exactly at the object's end.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzae(rect);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzae[i];
    }
}
