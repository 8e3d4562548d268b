/*
 * Carries a code and a message that map to the JSON keys code and message, and can move between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same field order, code first and then message, because a Parcel is read back by position.
 */
package com.zalmevex.reverification.enduserverification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Status implements Parcelable {
    /**
     * Android finds this creator through the public static CREATOR field when it rebuilds a Status
     * from a Parcel.
     */
    public static final Parcelable.Creator<Status> CREATOR = new Creator();
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;

    public Status(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public Status(String code, String message, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask forces that argument to null: bit 1 clears code, bit 2 clears message,
        // so mask = 3 gives (null, null). The marker is never read.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails fast with a Kotlin runtime exception if the parcel is null; the text "out" only
        // names the parameter in that error.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.code);
        parcel.writeString(this.message);
    }

    public static final class Creator implements Parcelable.Creator<Status> {
        @Override
        public final Status createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes code and
            // the second becomes message, matching writeToParcel.
            return new Status(parcel.readString(), parcel.readString());
        }

        @Override
        public final Status[] newArray(int size) {
            return new Status[size];
        }
    }

    /**
     * Passes mask 3, which sets both bits, so the object starts with code and message both null.
     */
    public Status() {
        this(null, null, 3, null);
    }
}
