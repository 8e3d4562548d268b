/*
 * Models a repeating search-and-results form field built on FieldText. It holds a list of entries,
 * each pairing a search text with its result fields, plus an amount validation, a total and a url.
 * getFieldList ensures the list holds at least one blank entry, and getValidFieldList picks out
 * the entries whose results are filled. IterativeFetchFieldData is one result field with its own
 * validation and a trimmed reference value. Only the FieldText part is written to or read from a
 * Parcel.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FieldIterativeFetchGroup extends FieldText  {

    /**
     * Entries in order. When null or empty, getFieldList replaces this with a list of one blank
     * entry.
     */
    private List<IterativeFetchField> fieldList;
    @SerializedName("amtValidation")
    private FieldValidation amountValidation;
    private String totalAmount;
    @SerializedName("url")
    private String url;

    /**
     * A null or empty list becomes a new list holding one blank entry, so the result always has at
     * least one entry and index 0 is always valid.
     */
    public List<IterativeFetchField> getFieldList() {
        if (fieldList == null || fieldList.size() == 0) {
            List<IterativeFetchField> fields =new ArrayList<>();
            fields.add(new IterativeFetchField());
            fieldList = fields;
        }
        return fieldList;
    }

    /**
     * Reads fieldList directly, so getFieldList or setFieldList must run first. Entries whose
     * result fields are null or empty are dropped: for entries with 2, 0 and null results, only
     * the first is kept. The returned list is new, but the entries in it are shared.
     */
    public List<IterativeFetchField> getValidFieldList() {
        List<IterativeFetchField> fields =new ArrayList<>();
        for (int i = 0; i <fieldList.size() ; i++) {
           if(!isFieldListBlank(fieldList.get(i).getResultFields())){
               fields.add(fieldList.get(i));
           }
        }
        return fields;
    }

    /**
     * Reads only what FieldText writes; instances restored from a parcel come through CREATOR.
     */
    private FieldIterativeFetchGroup(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FieldValidation getAmountValidation() {
        return amountValidation;
    }

    /**
     * A total that was never set reads as "0".
     */
    public String getTotalAmount() {
        return totalAmount == null ? "0" : totalAmount;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null and empty both count as blank.
     */
    public boolean isFieldListBlank(List<IterativeFetchFieldData> mFieldList){
        if (mFieldList == null || mFieldList.size() == 0){
            return true;
        }

        return false;
    }

    public void setAmountValidation(FieldValidation amountValidation) {
        this.amountValidation = amountValidation;
    }

    public void setFieldList(List<IterativeFetchField> fieldList) {
        this.fieldList = fieldList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * One entry: a search text and the result fields that belong to it. It is a plain holder and
     * does not take part in parceling.
     */
    public static class IterativeFetchField {
        String searchField;


        List<IterativeFetchFieldData> resultFields;

        public List<IterativeFetchFieldData> getResultFields() {
            return resultFields;
        }

        public String getSearchField() {
            return searchField;
        }

        public void setResultFields(List<IterativeFetchFieldData> resultFields) {
            this.resultFields = resultFields;
        }

        public void setSearchField(String searchField) {
            this.searchField = searchField;
        }
    }

    /**
     * One result field. getRefFieldValue returns the trimmed value from setRefValue, or the base
     * value when none is set.
     */
    public static class IterativeFetchFieldData extends Field {
        @SerializedName("validation")
        FieldValidation validation;
        private String mRefFieldValue;

        public void setRefValue(String refValue) {
            mRefFieldValue = refValue;
            mRefFieldValue = mRefFieldValue.trim();
        }

        /**
         * Resets only the reference value, so getRefFieldValue falls back to getValue().
         */
        @Override
        public void clear() {
            mRefFieldValue = null;
        }

        public String getRefFieldValue() {
            return mRefFieldValue == null ? getValue() : mRefFieldValue;
        }

        @Override
        public FieldValidation getValidation() {
            return validation;
        }

        @Override
        public void setValidation(FieldValidation validation) {
            this.validation = validation;
        }
    }

    public static final Parcelable.Creator<FieldIterativeFetchGroup> CREATOR = new Parcelable.Creator<FieldIterativeFetchGroup>(){
        @Override
        public FieldIterativeFetchGroup createFromParcel(Parcel in) {
            return new FieldIterativeFetchGroup(in);
        }

        @Override
        public FieldIterativeFetchGroup[] newArray(int size) {
            return new FieldIterativeFetchGroup[size];
        }
    };
}
