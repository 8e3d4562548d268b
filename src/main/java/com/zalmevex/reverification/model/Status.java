/*
 * Holds a code and message pair that Gson fills from JSON and that Android can pass between
 * components as a Parcel. writeToParcel writes code and then message, and Creator reads them back
 * in that order into the two-argument constructor, so the write order and the read order must stay
 * matched.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Status
        implements Parcelable {

    public static final Parcelable.Creator<Status> CREATOR = new Creator();
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

    public Status() {
        // Both fields start as null, so a JSON body without these keys leaves getCode and
        // getMessage returning null.
        this(null, null);
    }

    public Status(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(code);
        out.writeString(message);
    }

    public static final class Creator
            implements android.os.Parcelable.Creator<Status> {

        @Override
        public final Status createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString becomes code and the
            // second becomes message, which mirrors writeToParcel.
            return new Status(parcel.readString(), parcel.readString());
        }

        @Override
        public final Status[] newArray(int size) {
            return new Status[size];
        }
    }


}
