/*
 * Models a single radio button form field: the base Field data plus a checked flag. Gson reads the
 * flag from isChecked, and a Parcel carries it as one byte after the base data.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldRadioButton extends Field {
    @SerializedName("isChecked")
    private boolean isChecked;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data as 1 or 0. The Parcel constructor reads it back from the
        // same position, treating any non-zero byte as checked.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    protected FieldRadioButton(Parcel in) {
        super(in);
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FieldRadioButton> CREATOR = new Parcelable.Creator<FieldRadioButton>() {
        @Override
        public FieldRadioButton createFromParcel(Parcel source) {
            return new FieldRadioButton(source);
        }

        @Override
        public FieldRadioButton[] newArray(int size) {
            return new FieldRadioButton[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
