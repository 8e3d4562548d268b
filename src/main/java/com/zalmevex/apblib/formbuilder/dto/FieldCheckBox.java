/*
 * A field with a check state held as the text "true" or "false" and flipped by toggleChecked. The
 * state goes into the Parcel right after the base field data.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;

public class FieldCheckBox extends Field {

    private String mCheckStatus = FALSE;

    protected FieldCheckBox(Parcel in) {
        super(in);
        // Read after all the base fields, matching writeToParcel, which appends it after super's
        // writes.
        mCheckStatus = in.readString();
    }

    public static final Creator<FieldCheckBox> CREATOR = new Creator<FieldCheckBox>() {
        @Override
        public FieldCheckBox createFromParcel(Parcel in) {
            return new FieldCheckBox(in);
        }

        @Override
        public FieldCheckBox[] newArray(int size) {
            return new FieldCheckBox[size];
        }
    };

    public boolean isChecked() {
        // Spacing and case are ignored, so " TRUE " counts as checked; null or any other text
        // counts as unchecked.
        return mCheckStatus != null && mCheckStatus.trim().equalsIgnoreCase(TRUE);
    }

    public void toggleChecked() {
        if (isChecked()) {
            mCheckStatus = FALSE;
        } else {
            mCheckStatus = TRUE;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCheckStatus);
    }
}
