/*
 * A field whose checked state is a real boolean, filled by Gson from "isChecked" or stored in a
 * Parcel as one byte after the base fields. getConcreteClass builds this class for the CHECKBOX
 * and CHECKBOX_DESC types.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class FieldCheckBox2 extends Field {

    @SerializedName("isChecked")
    private boolean isChecked;

    public FieldCheckBox2(Parcel in) {
        super(in);
        // Any non-zero byte reads as checked; writeToParcel writes 1 or 0 after the base data, so
        // the read has to come after super(in).
        isChecked = in.readByte() != 0;
    }

    public static final Creator<FieldCheckBox2> CREATOR = new Creator<FieldCheckBox2>() {
        @Override
        public FieldCheckBox2 createFromParcel(Parcel in) {
            return new FieldCheckBox2(in);
        }

        @Override
        public FieldCheckBox2[] newArray(int size) {
            return new FieldCheckBox2[size];
        }
    };

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
