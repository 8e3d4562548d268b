/*
 * Rebuilds a PointOfInterest from a parcel in the SafeParcel layout, where field 2 is the LatLng
 * position, field 3 the place id and field 4 the label. newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

/**
 * Creates PointOfInterest instances from parcels.
 */
public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Returns the end position of this object's data, which bounds the loop below.
        int validate = SafeParcelReader.validateObjectHeader(in);
        LatLng poiPosition = null;
        String placeId = null;
        String label = null;
      
        // Fields may come in any order, and unknown ids are skipped. Any of the three fields that
        // is absent stays null in the result.
        while (in.dataPosition() < validate) {
            int validateObjectHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(validateObjectHeader)) {
                case 2:
                    poiPosition = SafeParcelReader.createParcelable(in, validateObjectHeader, LatLng.CREATOR);
                    break;
                case 3:
                    placeId = SafeParcelReader.createString(in, validateObjectHeader);
                    break;
                case 4:
                	label = SafeParcelReader.createString(in, validateObjectHeader);
                    break;
                default:
                	SafeParcelReader.skipUnknownField(in, validateObjectHeader);
            }
        }
        // Fails on a malformed parcel whose read position does not match the expected end.
        SafeParcelReader.ensureAtEnd(in, validate);
        
        return new PointOfInterest(poiPosition, placeId, label);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PointOfInterest[size];
    }
}
