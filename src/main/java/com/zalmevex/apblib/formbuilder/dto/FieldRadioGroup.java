/*
 * Models a radio group form field whose options come as a JSON array in the field's value. That
 * array is parsed once into a RadioButtonData list, and each option carries three labels and a
 * disabled flag kept as text. The chosen option is tracked by index, with -1 meaning none.
 * Parceling covers only the base Field data, so a restored instance starts with index -1 and no
 * cached options, and its first list read parses the value.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FieldRadioGroup extends Field {
    private List<RadioButtonData> lstRadioButtonData;
    /**
     * Index into getRadioButtonDataList; -1 means no option is chosen.
     */
    private int selectedRadioIndex = -1;


    public static class RadioButtonData {
        @SerializedName("label1")
        private String label1;

        @SerializedName("label2")
        private String label2;

        @SerializedName("label3")
        private String label3;

        /**
         * Kept as the String given in the JSON and not turned into a boolean here.
         */
        @SerializedName("isDisabled")
        private String isDisabled;

        public String getIsDisabled() {
            return isDisabled;
        }

        public String getLabel1() {
            return label1;
        }

        public String getLabel2() {
            return label2;
        }

        public String getLabel3() {
            return label3;
        }

        public void setIsDisabled(String isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setLabel1(String label1) {
            this.label1 = label1;
        }

        public void setLabel2(String label2) {
            this.label2 = label2;
        }

        public void setLabel3(String label3) {
            this.label3 = label3;
        }
    }

    public int getSelectedRadioIndex() {
        return selectedRadioIndex;
    }

    public void setSelectedRadioIndex(int index) {
        this.selectedRadioIndex = index;
    }

    /**
     * A null value reaches Gson as is, and Gson returns null for it just as it does for an empty
     * string. Both cases end as an empty list. Backslashes are stripped first so escaped quotes in
     * the value parse. An empty cached list triggers a fresh parse.
     */
    public List<RadioButtonData> getRadioButtonDataList() {
        if (lstRadioButtonData == null || lstRadioButtonData.size() == 0) {
            String value = getValue();
            if (value != null) value = value.replaceAll("\\\\", "");
            Type listType = new TypeToken<List<RadioButtonData>>() {
            }.getType();
            lstRadioButtonData = new Gson().fromJson(value, listType);
            if (lstRadioButtonData == null) lstRadioButtonData = new ArrayList<>();
        }
        return lstRadioButtonData;
    }

    protected FieldRadioGroup(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FieldRadioGroup() {
    }

    public static final Creator<FieldRadioGroup> CREATOR = new Creator<FieldRadioGroup>() {
        @Override
        public FieldRadioGroup createFromParcel(Parcel source) {
            return new FieldRadioGroup(source);
        }

        @Override
        public FieldRadioGroup[] newArray(int size) {
            return new FieldRadioGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
