/*
 * Describes one dynamic form field. Gson fills the server metadata (id, label, type, order, url,
 * SMS label, validation, server error text), and the code keeps client state alongside it: the
 * option list, the selected option, the entered or reference value and an error message. Replacing
 * the options clears that state; selecting an option copies its label into the reference value.
 * Equality and hashCode use the orderId string, and Parcel round trips keep most fields but not
 * the SMS label, validation or server error text.
 */
package com.zalmevex.apblib.cms.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;

public class FieldLineDto implements Parcelable {
    public static final Creator<FieldLineDto> CREATOR = new Creator<FieldLineDto>() {
        @Override
        public FieldLineDto createFromParcel(Parcel in) {
            return new FieldLineDto(in);
        }

        @Override
        public FieldLineDto[] newArray(int size) {
            return new FieldLineDto[size];
        }
    };
    @SerializedName("id")
    private String mId;
    @SerializedName("label")
    private String mLabel;
    @SerializedName("isDynamic")
    private boolean mIsDynamic;
    @SerializedName("childId")
    private String mDependentChildId;
    @SerializedName("type")
    private String mInputType;
    @SerializedName("orderId")
    private String mOrderId;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("smsLabel")
    private String mSmsLabel;
    @SerializedName("validation")
    private FieldValidationDto mFieldValidationDto;
    @SerializedName("errorMessage")
    private String mServerErrorMessage;
    /**
     * These client-state fields carry no SerializedName, so Gson would match them by field name if
     * such keys ever appear in the JSON.
     */
    private FieldDropdownValueDto mFieldDropdownValueDtoSelected;
    private ArrayList<FieldDropdownValueDto> mFieldDropdownValueDtoArrayList;
    private String mRefFieldValue;
    private String mErrorMsg;

    /**
     * Reads in the same order writeToParcel writes. mSmsLabel, mFieldValidationDto and
     * mServerErrorMessage are not parcelled, so they are null afterwards and getSmsLabel and
     * getServerErrorMessage fall back to their defaults.
     */
    protected FieldLineDto(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mIsDynamic = in.readByte() != 0;
        mDependentChildId = in.readString();
        mInputType = in.readString();
        mOrderId = in.readString();
        mUrl = in.readString();
        mFieldDropdownValueDtoSelected = in.readParcelable(
            FieldDropdownValueDto.class.getClassLoader());
        mFieldDropdownValueDtoArrayList = in.createTypedArrayList(FieldDropdownValueDto.CREATOR);
        mRefFieldValue = in.readString();
        mErrorMsg = in.readString();
    }

    public void clear() {
        // Goes through the lazy getter so a null list is created rather than dereferenced. The
        // reference value and error become "" rather than null.
        getFieldDropdownValueDtoArrayList().clear();
        mFieldDropdownValueDtoSelected = null;
        mRefFieldValue = "";
        mErrorMsg = "";

    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FieldLineDto) {
            FieldLineDto o = (FieldLineDto) obj;
            // Compares the raw orderId strings, so "01" and "1" are unequal even though getOrderId
            // returns 1 for both.
            if (o.mOrderId.equals(this.mOrderId))
                return true;
            else
                return false;
        } else
            return false;
    }

    public ArrayList<FieldDropdownValueDto> getFieldDropdownValueDtoArrayList() {
        // Creates the list on first use, so callers always get a list even after a parcel carried
        // a null one.
        if (mFieldDropdownValueDtoArrayList == null) {
            mFieldDropdownValueDtoArrayList = new ArrayList<>();
        }
        return mFieldDropdownValueDtoArrayList;
    }

    public void setFieldDropdownValueDtoArrayList(
        ArrayList<FieldDropdownValueDto> fieldDropdownValueDtoArrayList) {

        String refValue = "";
        // Only for type "SAN", matched without regard to case, is the existing reference value
        // kept: with ref "abc", clear() sets it to "" and setRefValue puts "abc" back. For any
        // other type the value ends as "".
        if (getInputType().equalsIgnoreCase("SAN") || getInputType().equalsIgnoreCase("SAN")) { // for retaining user input
            refValue = getRefFieldValue();
        }
        clear();
        setRefValue(refValue);
        getFieldDropdownValueDtoArrayList().addAll(fieldDropdownValueDtoArrayList);

    }

    public void setFieldDropdownValueDtoSelect(FieldDropdownValueDto mFieldDropdownValueDtoSelected) {
        // The selection is always stored, but the reference value changes only when the list holds
        // an option with an equal id. The copied text is the option's uppercased, trimmed label.
        this.mFieldDropdownValueDtoSelected = mFieldDropdownValueDtoSelected;

        if (getFieldDropdownValueDtoArrayList().contains(this.mFieldDropdownValueDtoSelected)) {
            setRefValue(this.mFieldDropdownValueDtoSelected.getLabel());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mLabel);
        // Booleans go through the parcel as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mIsDynamic ? 1 : 0));
        dest.writeString(mDependentChildId);
        dest.writeString(mInputType);
        dest.writeString(mOrderId);
        dest.writeString(mUrl);
        // A null selection or a null list is written as null and read back as null by the
        // constructor.
        dest.writeParcelable(mFieldDropdownValueDtoSelected, flags);
        dest.writeTypedList(mFieldDropdownValueDtoArrayList);
        dest.writeString(mRefFieldValue);
        dest.writeString(mErrorMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDependentChildId() {
        return mDependentChildId;
    }

    public String getErrorMsg() {
        return (mErrorMsg != null) ? mErrorMsg.trim() : "";
    }

    public FieldDropdownValueDto getFieldDropdownValueDtoSelected() {
        return mFieldDropdownValueDtoSelected;
    }

    public FieldValidationDto getFieldValidationDto() {
        return mFieldValidationDto;
    }

    public String getId() {
        return mId;
    }

    public String getInputType() {
        return mInputType;
    }

    public String getLabel() {
        // Uppercased with the default locale but, unlike the dropdown label, not trimmed.
        return (mLabel != null) ? mLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public int getOrderId() {
        // Non-numeric or null order ids become 0: "3" gives 3, while "" or "x" gives 0.
        try {
            return Integer.parseInt(mOrderId);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getRefFieldValue() {
        return (mRefFieldValue == null) ? "" : mRefFieldValue;
    }

    public String getServerErrorMessage() {
        // Falls back to a fixed retry message when the server sent none, which includes after a
        // Parcel round trip.
        return mServerErrorMessage == null ? "Try again! Entered value is incorrect" : mServerErrorMessage;
    }

    public String getSmsLabel() {
        // A null or blank SMS label falls back to getLabel(): "  " returns the uppercased label,
        // and " Amt " returns "Amt".
        return mSmsLabel != null && !mSmsLabel.trim().isEmpty() ? mSmsLabel.trim() : getLabel();
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same raw orderId string that equals compares, so equal fields share a hash.
        return mOrderId.hashCode();
    }

    public boolean isIsDynamic() {
        return mIsDynamic;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public void setRefValue(String mRefFieldValue) {
        this.mRefFieldValue = mRefFieldValue;
    }
}
