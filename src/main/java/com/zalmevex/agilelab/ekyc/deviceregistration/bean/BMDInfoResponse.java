/*
 * A BaseResponse whose body is a BMDInfo, with its own CREATOR so that reading it from a Parcel
 * rebuilds this subclass instead of a plain BaseResponse.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class BMDInfoResponse extends BaseResponse<BMDInfo> {

    public static final Parcelable.Creator<BMDInfoResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The body and status, as BaseResponse writes them.
        super.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<BMDInfoResponse> {

        @Override
        public final BMDInfoResponse createFromParcel(Parcel parcel) {
            // The body is read before the status, the order in which BaseResponse.writeToParcel
            // writes them.
            return readFromParcel(new BMDInfoResponse(), parcel);
        }

        @Override
        public final BMDInfoResponse[] newArray(int size) {
            return new BMDInfoResponse[size];
        }
    }
}
