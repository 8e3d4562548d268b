/*
 * Rebuilds a LandmarkParcel from a SafeParcel-encoded Parcel. It walks the tagged fields up to the
 * object's end offset, collects the two ints and two floats, and then calls the constructor once.
 * newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator<LandmarkParcel> {
    @Override
    public final LandmarkParcel createFromParcel(Parcel parcel) {
        float float1 = 0.0f;
        float float2 = 0.0f;
        int int2 = 0;
        int int1 = 0;

        // Reads and checks the object header and returns the absolute position where this object's
        // fields end. The loop stops there, so any data that follows in the parcel is left for the
        // next reader.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids map to constructor slots: 1 to the first int, 2 and 3 to the floats, 4 to
            // the last int. A field missing from the parcel keeps its zero default, and a repeated
            // id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    int1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    float1 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    float2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    int2 = SafeParcelReader.readInt(parcel, header);
                    break;

                default:
                    // Unknown ids are skipped by their encoded size, so a writer that adds extra
                    // fields still parses here.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not land exactly on the end offset, so a malformed or truncated
        // object is rejected rather than half-built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        LandmarkParcel landmarkParcel = new LandmarkParcel(int1, float1, float2, int2);
        return landmarkParcel;
    }

    @Override
    public final LandmarkParcel[] newArray(int i) {
        return new LandmarkParcel[i];
    }
}
