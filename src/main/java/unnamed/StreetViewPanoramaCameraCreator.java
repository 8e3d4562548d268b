/*
 * Rebuilds a StreetViewPanoramaCamera from a SafeParcel-encoded Parcel. It reads float fields with
 * ids 2, 3 and 4 in whatever order they arrive and passes them to the constructor in id order.
 * newArray returns a typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep 0.0f, so a parcel carrying only field 3 yields a
        // camera built from 0, that value and 0.
        float field4 = 0.0f;
        float field3 = 0.0f;
        float field2 = 0.0f;
        // A repeated id overwrites its earlier value, since each read simply reassigns the local.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                field2 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 4) {
                // Ids other than 2, 3 and 4 are skipped using the length in their header rather
                // than rejected.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field4 = SafeParcelReader.readFloat(parcel, header);
            }
        }
        // Throws if the read position does not land exactly on the end recorded in the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaCamera[i];
    }
}
