/*
 * Holds a consent's authentication mode and description, which Gson fills from the "authMode" and
 * "description" keys, and carries them between Android components as a Parcelable. writeToParcel
 * writes the two strings in a fixed order and the Parcel constructor reads them back in that
 * order, so a new field must be added at matching positions in both.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApyConsentDto implements Parcelable {

    @SerializedName("authMode")
    private String authMode;
    @SerializedName("description")
    private String description;

    public ApyConsentDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authMode);
        dest.writeString(this.description);
    }

    protected ApyConsentDto(Parcel in) {
        this.authMode = in.readString();
        this.description = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supports
     * Parcelable arrays.
     */
    public static final Creator<ApyConsentDto> CREATOR = new Creator<ApyConsentDto>() {
        @Override
        public ApyConsentDto createFromParcel(Parcel source) {
            return new ApyConsentDto(source);
        }

        @Override
        public ApyConsentDto[] newArray(int size) {
            return new ApyConsentDto[size];
        }
    };

    public String getAuthMode() {
        return authMode;
    }

    public String getDescription() {
        return description;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
