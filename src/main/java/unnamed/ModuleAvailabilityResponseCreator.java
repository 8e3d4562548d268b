/*
 * Rebuilds a ModuleAvailabilityResponse from a safe-parcel encoding, reading field 1 as the
 * modules-available flag and field 2 as the availability status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int status;
        boolean z;
        // validateObjectHeader returns the position where this object ends; the loop reads fields
        // until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean areModulesAvailable = false;
        int availabilityStatus = 0;
        // Each pass keeps the current value of the field it did not read, so fields may arrive in
        // any order. Missing fields keep the defaults false and 0, and a repeated id keeps its
        // last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    status = availabilityStatus;
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 2: {
                    z = areModulesAvailable;
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    z = areModulesAvailable;
                    status = availabilityStatus;
                    // Field ids other than 1 and 2 are skipped by their encoded length, so reading
                    // continues past them.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
            availabilityStatus = status;
            areModulesAvailable = z;
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(areModulesAvailable, availabilityStatus);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleAvailabilityResponse[i];
    }
}
