/*
 * Models a form field holding a grid of check boxes. The field's string value carries JSON for a
 * list of rows, and each row is a list of CheckBoxField entries. getCheckBoxGroupDataList parses
 * that JSON once into checkBoxGroupValue, and the other methods read it from there.
 * getCheckedCount and getCheckedDataList judge a row checked by its first entry alone. Parceling
 * goes through Field only, so the parsed grid and selectedValue are not written to the parcel.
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

public class FieldCheckBoxGroup extends Field {

    /**
     * Parsed grid, filled lazily by getCheckBoxGroupDataList or set directly by
     * setCheckBoxGroupDataList. An empty list counts as not loaded, so it triggers a fresh parse.
     */
    private List<List<CheckBoxField>> checkBoxGroupValue;
    private String selectedValue;

    /**
     * Parses again whenever the cache is null or empty. Backslashes are stripped first, so an
     * escaped value like [[{\"isChecked\":true}]] becomes [[{"isChecked":true}]] before parsing.
     * Gson returns null for an empty string, and that null is turned into an empty list.
     */
    public List<List<CheckBoxField>> getCheckBoxGroupDataList() {
        if (checkBoxGroupValue == null || checkBoxGroupValue.size() == 0) {
            String value = getValue();
            value = value.replaceAll("\\\\", "");
            Type listType = new TypeToken<List<List<CheckBoxField>>>() {
            }.getType();
            checkBoxGroupValue = new Gson().fromJson(value, listType);
            if (checkBoxGroupValue == null) checkBoxGroupValue = new ArrayList<>();
        }
        return checkBoxGroupValue;
    }

    /**
     * Reads the cached grid directly, so getCheckBoxGroupDataList or setCheckBoxGroupDataList must
     * run first. Every row must hold at least one entry. A grid [[checked, unchecked],
     * [unchecked], [checked]] gives 2.
     */
    public int getCheckedCount() {
        int count = 0;
        for (int i = 0; i < checkBoxGroupValue.size(); i++) {
            if (checkBoxGroupValue.get(i).get(0).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Works on the argument, not on this instance. It returns a new group holding the rows whose
     * first entry is checked. The row lists are the same objects as in the source, so changing a
     * box in the result also changes it in the source.
     */
    public FieldCheckBoxGroup getCheckedDataList(FieldCheckBoxGroup fieldCheckBoxGroup) {
        FieldCheckBoxGroup fieldCheckBoxGroup1 = new FieldCheckBoxGroup();
        List<List<CheckBoxField>> dataList = fieldCheckBoxGroup.getCheckBoxGroupDataList();
        List<List<CheckBoxField>> newDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).get(0).isChecked()) {
                newDataList.add(dataList.get(i));
            }
        }
        fieldCheckBoxGroup1.setCheckBoxGroupDataList(newDataList);
        return fieldCheckBoxGroup1;
    }

    /**
     * One box within a row. It carries its own validation, a checked flag, transaction id and
     * status, a reference value and an error text.
     */
    public static class CheckBoxField extends Field {

        @SerializedName("validation")
        FieldValidation validation;
        private Boolean isChecked;
        private String txnId;
        private String txnStatus;
        private String mRefFieldValue;

        private String mErrorInputErrorMessage;

        /**
         * Drops the reference value, so getRefFieldValue falls back to getValue(), and sets the
         * error text to an empty string.
         */
        @Override
        public void clear() {
            mRefFieldValue = null;
            mErrorInputErrorMessage = "";
        }

        /**
         * The value is trimmed on the way in, so " 12 " is stored as "12".
         */
        public void setRefValue(String refValue) {
            mRefFieldValue = refValue;
            mRefFieldValue = mRefFieldValue.trim();
        }

        public String getErrorMsg() {
            return mErrorInputErrorMessage != null ? mErrorInputErrorMessage.trim() : "";
        }

        public String getRefFieldValue() {
            return mRefFieldValue == null ? getValue() : mRefFieldValue;
        }

        public String getTxnId() {
            return txnId;
        }

        /**
         * A status that was never set reads as "init".
         */
        public String getTxnStatus() {
            return txnStatus == null ? "init" : txnStatus;
        }

        @Override
        public FieldValidation getValidation() {
            return validation;
        }


        /**
         * Boxed flag, so a missing isChecked in the JSON stays null and reads as false here.
         */
        public Boolean isChecked() {
            return isChecked != null ? isChecked : false;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        public void setErrorMsg(String value) {
            this.mErrorInputErrorMessage = value;
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        @Override
        public void setValidation(FieldValidation validation) {
            this.validation = validation;
        }
    }

    /**
     * Gets the selected value, "0" when none is set.
     */
    public String getSelectedValue() {
        return selectedValue == null ? "0" : selectedValue;
    }

    public void setCheckBoxGroupDataList(List<List<CheckBoxField>> checkBoxGroupValue) {
        this.checkBoxGroupValue = checkBoxGroupValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FieldCheckBoxGroup() {
    }

    /**
     * Reads only what Field writes, matching writeToParcel above.
     */
    protected FieldCheckBoxGroup(Parcel in) {
        super(in);
    }

    public static final Creator<FieldCheckBoxGroup> CREATOR = new Creator<FieldCheckBoxGroup>() {
        @Override
        public FieldCheckBoxGroup createFromParcel(Parcel source) {
            return new FieldCheckBoxGroup(source);
        }

        @Override
        public FieldCheckBoxGroup[] newArray(int size) {
            return new FieldCheckBoxGroup[size];
        }
    };
}
