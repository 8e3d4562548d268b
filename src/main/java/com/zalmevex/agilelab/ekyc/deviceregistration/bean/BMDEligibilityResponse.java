/*
 * A BaseResponse whose body is an EligibilityResponse, with its own CREATOR so that reading it
 * back from a Parcel gives this subclass rather than a plain BaseResponse.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class BMDEligibilityResponse extends BaseResponse<EligibilityResponse> {

    public static final Parcelable.Creator<BMDEligibilityResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The body and status, as BaseResponse writes them.
        super.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<BMDEligibilityResponse> {

        @Override
        public final BMDEligibilityResponse createFromParcel(Parcel parcel) {
            // readFromParcel fills the new instance with the body and then the status, the order
            // in which BaseResponse.writeToParcel writes them.
            return readFromParcel(new BMDEligibilityResponse(), parcel);
        }

        @Override
        public final BMDEligibilityResponse[] newArray(int size) {
            return new BMDEligibilityResponse[size];
        }
    }
}
