/*
 * Rebuilds an ApiFeatureRequest from a SafeParcel-encoded Parcel. It reads the object header, then
 * reads field headers one by one and dispatches on each field id until the object's end offset is
 * reached. Ids 1 to 4 fill the feature list, flag, string and post-install module name; any other
 * id is skipped, not treated as an error.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

/**
 * SafeParcelable creator for ApiFeatureRequest.
 */
public final class ApiFeatureRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // validateObjectHeader returns the end offset of this object within the parcel, which
        // bounds the read loop below.
        int size = SafeParcelReader.validateObjectHeader(in);
        ArrayList featureList = null;
        String postInstallModuleName = null;
        String feature = null;
        boolean featureFlag = false;
        while (in.dataPosition() < size) {
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    featureList = SafeParcelReader.createTypedList(in, field, Feature.CREATOR);
                    break;
                case 2:
                    featureFlag = SafeParcelReader.readBoolean(in, field);
                    break;
                case 3:
                    feature = SafeParcelReader.createString(in, field);
                    break;
                case 4:
                    postInstallModuleName = SafeParcelReader.createString(in, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }
        // Confirms the reads stopped exactly at the object's end offset; it throws on a mismatch.
        SafeParcelReader.ensureAtEnd(in, size);
        // Constructor order is list, flag, field 3 string, field 4 string, not field-id order. A
        // field missing from the parcel stays null or false.
        return new ApiFeatureRequest(featureList, featureFlag, feature, postInstallModuleName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }
}
