package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.zza;

/**
 * Parcelable.Creator that builds zza from a PointF array and an int.
 */
public final class FaceResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        PointF[] points = null;
        int value = 0;
        // Field id 2 fills points and field id 3 fills value; every other id goes to the remaining
        // branch. If a field is absent, points stays null and value stays 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            int fieldId = SafeParcelReader.v(header);
            if (fieldId == 2) {
                points = SafeParcelReader.s(parcel, header, PointF.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.L(parcel, header);
            } else {
                value = SafeParcelReader.E(parcel, header);
            }
        }
        SafeParcelReader.u(parcel, end);
        return new zza(points, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
