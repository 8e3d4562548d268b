/*
 * A BaseResponse whose body is an OTPSendResponse, with its own CREATOR so that reading it back
 * from a Parcel gives this subclass.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class BMDOTPSendResponse extends BaseResponse<OTPSendResponse> {

    public static final Parcelable.Creator<BMDOTPSendResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The body and status, as BaseResponse writes them.
        super.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<BMDOTPSendResponse> {

        @Override
        public final BMDOTPSendResponse createFromParcel(Parcel parcel) {
            // Uses the shared BaseResponse.readFromParcel, so the read order follows the
            // superclass writer exactly.
            return readFromParcel(new BMDOTPSendResponse(), parcel);
        }

        @Override
        public final BMDOTPSendResponse[] newArray(int size) {
            return new BMDOTPSendResponse[size];
        }
    }
}
