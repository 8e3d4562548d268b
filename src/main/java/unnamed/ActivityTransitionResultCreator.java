/*
 * Rebuilds an ActivityTransitionResult from a SafeParcel-encoded Parcel: it walks field headers up
 * to the object's end offset, keeps the event list and Bundle it finds, and passes both to the
 * constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute position where
        // this object's fields stop, so the loop below never reads into data that follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the typed event list and field 2 the Bundle. Any other id is skipped by
            // its declared size, so unknown fields do not break parsing. A field that never
            // appears stays null, and if a field id repeats, the last copy wins.
            if (fieldId == 1) {
                arrayList = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset found above, so a field that over-
        // or under-read is reported rather than silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionResult(arrayList, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested size with every slot null, as the
        // Parcelable.Creator contract expects.
        return new ActivityTransitionResult[i];
    }
}
