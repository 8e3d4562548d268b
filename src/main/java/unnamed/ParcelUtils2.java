/*
 * Converts marshalled byte arrays back into SafeParcelable objects, either one at a time or as a
 * list stored in an Intent extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.Preconditions;

public final class ParcelUtils2 {

    public static <T extends SafeParcelable> T parseFromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound before the
        // creator reads.
        parcel.setDataPosition(0);
        SafeParcelable safeParcelable = creator.createFromParcel(parcel);
        // The parcel goes back to the pool only after the object has been read from it.
        parcel.recycle();
        return (T) safeParcelable;
    }

    @Deprecated
    public static <T extends SafeParcelable> ArrayList<T> getParcelableList(Intent intent, String key, Parcelable.Creator<T> creator) {
        // The extra is expected to be an ArrayList of byte arrays; a missing extra returns null.
        ArrayList serialized = (ArrayList) intent.getSerializableExtra(key);
        if (serialized == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(serialized.size());
        int size = serialized.size();
        for (int i = 0; i < size; i++) {
            list.add(parseFromBytes((byte[]) serialized.get(i), creator));
        }
        return list;
    }
}
