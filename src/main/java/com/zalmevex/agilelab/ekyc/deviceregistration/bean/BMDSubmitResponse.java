package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the BaseResponse subclass with a SubmitResponse body, which has its own CREATOR.
 */
public final class BMDSubmitResponse extends BaseResponse<SubmitResponse> {

    public static final Parcelable.Creator<BMDSubmitResponse> CREATOR = new Creator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only a marker int is written, and the fields are not.
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BMDSubmitResponse> {

        @Override
        public final BMDSubmitResponse createFromParcel(Parcel parcel) {
            // This reads that one int back and returns an empty instance.
            parcel.readInt();
            return new BMDSubmitResponse();
        }

        @Override
        public final BMDSubmitResponse[] newArray(int size) {
            return new BMDSubmitResponse[size];
        }
    }
}
