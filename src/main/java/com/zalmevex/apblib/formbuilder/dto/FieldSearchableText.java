/*
 * Models a searchable text field holding a list of SSANValues options and one chosen option. It
 * also holds a reference value and a reference id that fall back to the field's value when unset,
 * plus an error text and a focus flag. setSSANDataList replaces the options by clearing first,
 * then sorts them by label when the input type is SEARCHABLE_DROPDOWN. clear wipes the options,
 * the choice, the reference value and both error texts but leaves the reference id alone. The url,
 * reference value, reference id, options and choice cross a Parcel in that order after the base
 * Field data.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FieldSearchableText extends Field {

    @SerializedName("url")
    private String mUrl;
    @SerializedName("parentId")
    private String parentIdString;
    private String mRefFieldValue;
    private String mRefFieldId;
    private ArrayList<SSANData.SSANValues> mSSANValueList;
    private SSANData.SSANValues mSSanValueSelected;
    /**
     * Starts as "" rather than null. getErrorMsg trims it and maps null to "".
     */
    private String mErrorInputErrorMessage = "";

    private boolean isFocusRequired;

    @Override
    public void clear() {
        super.clear();
        getSSANDataList().clear();
        mSSanValueSelected = null;
        mRefFieldValue = null;
        setServerErrorMessage("");
        setErrorMsg("");
    }

    /**
     * Creates an empty list on first need, so the result is never null. Nothing is parsed from the
     * field's value here.
     */
    public ArrayList<SSANData.SSANValues> getSSANDataList() {
        if (mSSANValueList == null)
            mSSANValueList = new ArrayList<>();
        return mSSANValueList;
    }

    /**
     * Clearing first also drops the chosen option and the reference value, so a new option list
     * never keeps an earlier choice. Sorting happens only for SEARCHABLE_DROPDOWN, so other input
     * types keep the order given.
     */
    public void setSSANDataList(ArrayList<SSANData.SSANValues> mSSANValueList) {
        clear();
        getSSANDataList().addAll(mSSANValueList);
        if (getInputType() == FormConstants.TYPE.SEARCHABLE_DROPDOWN) {
            sortDataList();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mUrl);
        dest.writeString(this.mRefFieldValue);
        dest.writeString(this.mRefFieldId);
        dest.writeTypedList(this.mSSANValueList);
        dest.writeParcelable(this.mSSanValueSelected, flags);
    }

    public static Parcelable.Creator<FieldSearchableText> CREATOR = new Parcelable.Creator<FieldSearchableText>() {
        @Override
        public FieldSearchableText createFromParcel(Parcel source) {
            return new FieldSearchableText(source);
        }

        @Override
        public FieldSearchableText[] newArray(int size) {
            return new FieldSearchableText[size];
        }
    };

    public FieldSearchableText(Parcel in) {
        super(in);
        this.mUrl = in.readString();
        this.mRefFieldValue = in.readString();
        this.mRefFieldId = in.readString();
        this.mSSANValueList = in.createTypedArrayList(SSANData.SSANValues.CREATOR);
        this.mSSanValueSelected = in.readParcelable(SSANData.SSANValues.class.getClassLoader());
    }

    public String getErrorMsg() {
        return mErrorInputErrorMessage != null ? mErrorInputErrorMessage.trim() : "";
    }

    public String getParentIdString() {
        return parentIdString;
    }

    /**
     * Falls back to the base value when no id is set.
     */
    public String getRefFieldId() {
        return mRefFieldId == null ? getValue() : mRefFieldId;
    }

    public String getRefFieldValue() {
        return mRefFieldValue == null ? getValue() : mRefFieldValue;
    }

    public SSANData.SSANValues getSSANDataSelected() {
        return mSSanValueSelected;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isFocusRequired() {
        return isFocusRequired;
    }

    public void setErrorMsg(String value) {
        this.mErrorInputErrorMessage = value;
    }

    public void setFocusRequired(boolean focusRequired) {
        isFocusRequired = focusRequired;
    }

    public void setParentIdString(String parentIdString) {
        this.parentIdString = parentIdString;
    }

    public void setRefFieldId(String mRefFieldId) {
        // A non-null id is trimmed, so " a1 " is stored as "a1". Null is stored as null, so
        // getRefFieldId falls back to getValue().
        this.mRefFieldId = mRefFieldId != null ? mRefFieldId.trim() : mRefFieldId;
    }

    public void setRefValue(String refValue) {
        mRefFieldValue = refValue.trim();
    }

    public void setSSANDataSelect(SSANData.SSANValues value) {
        mSSanValueSelected = value;
    }

    /**
     * Sorts the field's own list in place by label with String.compareTo, which is case-sensitive:
     * "Zeta" sorts before "alpha" because upper-case letters come first. The list must already
     * exist; setSSANDataList ensures that before it calls this.
     */
    public void sortDataList() {

        Collections.sort(mSSANValueList, new Comparator<SSANData.SSANValues>() {
            @Override
            public int compare(SSANData.SSANValues sswanValuesL, SSANData.SSANValues sswanValuesR) {
                return sswanValuesL.getLabel().compareTo(sswanValuesR.getLabel());
            }
        });
    }


}
