/*
 * Rebuilds an OnDeviceAutoMLImageLabelerOptionsParcel from SafeParcel data. It reads field headers
 * until the end offset taken from the object header. Field 1 is stored as the float and fields 2
 * to 4 as strings, and these are then passed to the constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.ml.vision.automl.internal.OnDeviceAutoMLImageLabelerOptionsParcel;

public final class OnDeviceAutoMLImageLabelerOptionsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string3 = null;
        String string4 = null;
        float f = 0.0f;
        // Fields may arrive in any order; any that are absent stay null, or 0.0f for the float.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Unknown ids are skipped by their length, so data with extra fields
                            // still parses.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            string4 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        string3 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    string2 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                f = SafeParcelReader.readFloat(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new OnDeviceAutoMLImageLabelerOptionsParcel(f, string2, string3, string4);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of length i whose entries are all null.
        return new OnDeviceAutoMLImageLabelerOptionsParcel[i];
    }
}
