/*
 * Generic response envelope that pairs a body of type T with a Status and parcels both.
 * writeToParcel writes the body and then the status, and the static readFromParcel reads them back
 * in that order into whatever instance a creator supplies. Each subclass therefore needs only its
 * own CREATOR. Android looks up CREATOR on the concrete class, and the inherited one here would
 * build a plain BaseResponse.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse<T> implements Parcelable {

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
        // The body and status, in the order that the creators read them back.
        out.writeValue(body);
        out.writeParcelable(status, flags);
    }

    /**
     * Reads into the given response what writeToParcel wrote; each creator passes its own new
     * instance.
     */
    static <R extends BaseResponse> R readFromParcel(R response, Parcel parcel) {
        // readValue depends on the type tag that writeValue wrote, and uses this class's loader to
        // resolve a Parcelable body.
        response.setBody(parcel.readValue(BaseResponse.class.getClassLoader()));
        response.setStatus(parcel.readParcelable(Status.class.getClassLoader()));
        return response;
    }

    public static final class Creator implements Parcelable.Creator<BaseResponse> {

        @Override
        public final BaseResponse createFromParcel(Parcel parcel) {
            return readFromParcel(new BaseResponse(), parcel);
        }

        @Override
        public final BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    }
}
