package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the BaseResponse subclass whose body is BMDInfo, with its own CREATOR for typed
 * unparcelling.
 */
public final class BMDInfoResponse extends BaseResponse<BMDInfo> {

    public static final Parcelable.Creator<BMDInfoResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only a marker int goes into the parcel, so the body and status are dropped.
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BMDInfoResponse> {

        @Override
        public final BMDInfoResponse createFromParcel(Parcel parcel) {
            // This reads back the single marker int, and the result has a null body and status.
            parcel.readInt();
            return new BMDInfoResponse();
        }

        @Override
        public final BMDInfoResponse[] newArray(int size) {
            return new BMDInfoResponse[size];
        }
    }
}
