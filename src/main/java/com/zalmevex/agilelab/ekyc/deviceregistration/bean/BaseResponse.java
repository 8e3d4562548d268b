package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is a generic wrapper holding a body of type T and a status, both null until set.
 */
public class BaseResponse<T> implements Parcelable {

    /**
     * This is a raw-typed creator that always builds a plain BaseResponse, so subclasses declare
     * their own CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    private T body;
    private Status status;

    @Override
    public int describeContents() {
        return 0;
    }

    public final T getBody() {
        return this.body;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setBody(T body) {
        this.body = body;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This writes only the marker int; subclasses override this with the same single write.
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BaseResponse> {

        @Override
        public final BaseResponse createFromParcel(Parcel parcel) {
            // The reader must consume exactly one int to match writeToParcel.
            parcel.readInt();
            return new BaseResponse();
        }

        @Override
        public final BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    }
}
