/*
 * Rebuilds a ModuleInstallResponse from a SafeParcel-encoded parcel by walking field headers up to
 * the object's end position, then checks that the parcel ended exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flag = false;
        // Field 1 is the int code and field 2 is the boolean. Unknown ids are skipped by their
        // encoded length, and absent fields keep 0 and false.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(code, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed array for Parcelable array reads.
        return new ModuleInstallResponse[size];
    }
}
