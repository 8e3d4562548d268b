/*
 * A BaseResponse whose body is a SubmitResponse, with its own CREATOR so that a Parcel read
 * returns this subclass rather than the base type.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class BMDSubmitResponse extends BaseResponse<SubmitResponse> {

    public static final Parcelable.Creator<BMDSubmitResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The body and status, as BaseResponse writes them.
        super.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<BMDSubmitResponse> {

        @Override
        public final BMDSubmitResponse createFromParcel(Parcel parcel) {
            // Delegates to readFromParcel, which sets the body and then the status on this new
            // instance.
            return readFromParcel(new BMDSubmitResponse(), parcel);
        }

        @Override
        public final BMDSubmitResponse[] newArray(int size) {
            return new BMDSubmitResponse[size];
        }
    }
}
