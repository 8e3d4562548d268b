/*
 * Rebuilds a zzaj from a parcel in safe-parcel form. Fields are read in a loop until the parcel
 * position reaches end. Each header picks a field number from 2 to 8 that fills one local. Any
 * other number is passed to L. Fields that never appear keep their starting values. The locals
 * then go to the zzaj constructor in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzag;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzw;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.M(parcel);
        // Defaults used when a field is missing: null objects, 0.0f score and false flag.
        zzw firstBox = null;
        zzw secondBox = null;
        String firstText = null;
        float score = 0.0f;
        String secondText = null;
        boolean flag = false;
        zzag[] parts = null;
        // Fields may come in any order, and a repeated field number keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            switch (SafeParcelReader.v(header)) {
                case 2:
                    parts = SafeParcelReader.s(parcel, header, zzag.CREATOR);
                    break;
                case 3:
                    firstBox = SafeParcelReader.o(parcel, header, zzw.CREATOR);
                    break;
                case 4:
                    secondBox = SafeParcelReader.o(parcel, header, zzw.CREATOR);
                    break;
                case 5:
                    firstText = SafeParcelReader.p(parcel, header);
                    break;
                case 6:
                    score = SafeParcelReader.A(parcel, header);
                    break;
                case 7:
                    secondText = SafeParcelReader.p(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.w(parcel, header);
                    break;
                default:
                    SafeParcelReader.L(parcel, header);
                    break;
            }
        }
        SafeParcelReader.u(parcel, end);
        // Argument order differs from field numbers, so parts, field 2, comes first.
        return new zzaj(parts, firstBox, secondBox, firstText, score, secondText, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized arrays of zzaj for Parcelable array support.
        return new zzaj[i];
    }
}
