/*
 * Rebuilds a zzy from a safe-parcel. It reads field headers until the end offset given by the
 * object header, keeps field 1 as a Credential and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth_api.zzy;

public final class CredentialResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 is absent, and a zzy is still returned. If field 1 appears twice,
        // the later one wins.
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzy(credential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzy[size];
    }
}
