/*
 * Rebuilds MethodInvocation objects from a Parcel written in the SafeParcelable field format.
 * createFromParcel reads the object header, then reads tagged fields in whatever order they appear
 * until the recorded end. It passes the collected values to the constructor in field ID order, 1
 * to 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator implementation for {@link MethodInvocation}.
 */
public final class MethodInvocationCreator implements Parcelable.Creator<MethodInvocation> {
    /**
     * @see MethodInvocation#MethodInvocation(int, int, int, long, long, String, String, int, int)
     */
    @Override
    public final MethodInvocation createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, despite the
        // variable name; the loop stops there.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        long duration = 0;
        long startTimeMillis = 0;
        int statusCode = 0;
        int xpPerEvent = 0;
        int gradePointsPerEvent = 0;
        int resultStatusCode = 0;

        // Fields absent from the parcel keep these defaults: null, zero, or -1 for field 9.
        int installationStatus = -1;
        String accountName = null;
        while (parcel.dataPosition() < start) {
            // Each header encodes a field ID and the field's length; getFieldId extracts the ID
            // that picks the reader below.
            int param = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(param)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, param);
                    continue;
                case 2:
                    xpPerEvent = SafeParcelReader.readInt(parcel, param);
                    continue;
                case 3:
                    gradePointsPerEvent = SafeParcelReader.readInt(parcel, param);
                    continue;
                case 4:
                    duration = SafeParcelReader.readLong(parcel, param);
                    continue;
                case 5:
                    startTimeMillis = SafeParcelReader.readLong(parcel, param);
                    continue;
                case 6:
                    packageName = SafeParcelReader.createString(parcel, param);
                    continue;
                case 7:
                    accountName = SafeParcelReader.createString(parcel, param);
                    continue;
                case 8:
                    resultStatusCode = SafeParcelReader.readInt(parcel, param);
                    continue;
                case 9:
                    installationStatus = SafeParcelReader.readInt(parcel, param);
                    continue;
                // Unknown IDs are skipped by their length, so parcels that carry extra fields
                // still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
            }
        }
        // Fails with an exception if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, start);
        return new MethodInvocation(statusCode, xpPerEvent, gradePointsPerEvent, duration, startTimeMillis, packageName, accountName,
                resultStatusCode, installationStatus);
    }

    @Override
    public final MethodInvocation[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
