/*
 * One dropdown option, filled by Gson from the "label" and "id" keys, that can be passed between
 * Android components as a Parcelable. Equality and hashCode depend on the id alone, so list
 * contains checks and hash sets treat options with the same id but different labels as one entry.
 */
package com.zalmevex.apblib.cms.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldDropdownValueDto implements Parcelable {
    public static final Creator<FieldDropdownValueDto> CREATOR = new Creator<FieldDropdownValueDto>() {
        @Override
        public FieldDropdownValueDto createFromParcel(Parcel in) {
            return new FieldDropdownValueDto(in);
        }

        @Override
        public FieldDropdownValueDto[] newArray(int size) {
            return new FieldDropdownValueDto[size];
        }
    };
    @SerializedName("label")
    private String mLabel;
    @SerializedName("id")
    private String mId;

    /**
     * Reads label then id, the same order writeToParcel writes them.
     */
    protected FieldDropdownValueDto(Parcel in) {
        mLabel = in.readString();
        mId = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the raw ids: {id "1", label "A"} equals {id "1", label "B"}.
        if (obj instanceof FieldDropdownValueDto) {
            FieldDropdownValueDto o = (FieldDropdownValueDto) obj;
            if (o.mId.equals(this.mId))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabel);
        dest.writeString(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        // Trims the id, while equals and hashCode use the untrimmed value, so " 1" and "1" give
        // the same getId but are not equal.
        return mId.trim();
    }

    public String getLabel() {
        // Uppercases with the default locale (no-argument toUpperCase), then trims; a null label
        // reads as "".
        return (mLabel != null) ? mLabel.toUpperCase().trim() : "";
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
