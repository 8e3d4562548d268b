package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the BaseResponse wrapper with an EligibilityResponse body, redeclared so unparcelling
 * yields this subclass.
 */
public final class BMDEligibilityResponse extends BaseResponse<EligibilityResponse> {

    public static final Parcelable.Creator<BMDEligibilityResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only one int marker is written, so the body and status are not carried across the
        // parcel.
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BMDEligibilityResponse> {

        @Override
        public final BMDEligibilityResponse createFromParcel(Parcel parcel) {
            // This consumes exactly the single int written above, so any later data in the parcel
            // stays aligned.
            parcel.readInt();
            return new BMDEligibilityResponse();
        }

        @Override
        public final BMDEligibilityResponse[] newArray(int size) {
            return new BMDEligibilityResponse[size];
        }
    }
}
