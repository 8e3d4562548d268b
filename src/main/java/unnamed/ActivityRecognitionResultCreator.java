/*
 * Rebuilds an ActivityRecognitionResult from a Parcel in the SafeParcelReader format. The object
 * header gives the position where the object ends, then tagged fields are read one at a time up to
 * that point and passed to the result's constructor. newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int extraInt = 0;
        // end is the absolute data position where this object's fields stop; the loop below must
        // not read past it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        long time = 0L;
        long elapsedRealtime = 0L;
        ArrayList activities = null;
        Bundle extras = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and ids that
        // never appear leave their defaults of 0 or null in place.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Ids other than 1 to 5 are skipped by their encoded size, so they don't stop
                    // the read or shift the fields after them.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    activities = SafeParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
                    continue;
                }
                case 2: {
                    time = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    extraInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
            }
        }
        // Confirms that reading stopped exactly at end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRecognitionResult(activities, time, elapsedRealtime, extraInt, extras);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ActivityRecognitionResult[n];
    }
}
