package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the BaseResponse subclass with an OTPSendResponse body, so unparcelling returns this
 * type.
 */
public final class BMDOTPSendResponse extends BaseResponse<OTPSendResponse> {

    public static final Parcelable.Creator<BMDOTPSendResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This writes just a marker int, and the body and status are not parcelled.
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BMDOTPSendResponse> {

        @Override
        public final BMDOTPSendResponse createFromParcel(Parcel parcel) {
            // This consumes the marker only, so the new instance has a null body and status.
            parcel.readInt();
            return new BMDOTPSendResponse();
        }

        @Override
        public final BMDOTPSendResponse[] newArray(int size) {
            return new BMDOTPSendResponse[size];
        }
    }
}
