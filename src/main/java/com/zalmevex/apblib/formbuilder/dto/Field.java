/*
 * The abstract base for every form field. Gson fills its string attributes from JSON, and its
 * getters turn them into trimmed or upper-cased text, booleans, enums and an order number, with
 * defaults when a value is missing. It also writes most of its state to a Parcel. CREATOR calls
 * getConcreteClass, which peeks at the written type and rebuilds the matching subclass. Subclasses
 * write their own data after the base fields, so the base write order ties together writeToParcel,
 * the Parcel constructor and getConcreteClass.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public abstract class Field implements Parcelable {

    public static final String TAG = Field.class.getSimpleName();
    protected final static String TRUE = "true";
    protected final static String FALSE = "false";

    /**
     * Unmarshals any field as its concrete subclass by handing off to getConcreteClass, rather
     * than building Field itself, since Field is abstract.
     */
    public static Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return getConcreteClass(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @SerializedName("formId")
    private String formId;

    @SerializedName("id")
    private String mId;

    @SerializedName("fieldLayout")
    private String fieldLayout;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("headers")
    private String headers;

    @SerializedName("headersPostKey")
    private String headersPostKey;

    /**
     * Not mapped from JSON; it is set only through setChildList or read back from a Parcel.
     */
    private List<String> mChildList;

    @SerializedName("isUniqueRef")
    private boolean isUniqueReference;

    @SerializedName("isLinked")
    private String isLinked;

    @SerializedName("maskPos")
    private String maskPos;

    @SerializedName("maskLen")
    private String maskLen;

    @SerializedName("subLabel")
    private String mSubLabel;

    @SerializedName("postKey")
    private String mPostKey;

    @SerializedName("isRequired")
    private String mIsRequired;

    @SerializedName("actionUrl")
    private String mActionUrl;

    @SerializedName("type")
    private String mInputType;

    @SerializedName("subType")
    private String mSubType;

    @SerializedName("orderId")
    private String mOrderId;

    @SerializedName("isEditable")
    private String mIsEditable;

    @SerializedName("value")
    private String mValue;

    @SerializedName("isVisible")
    private String mIsVisible;

    @SerializedName("identifier")
    private String mIdentifier;

    @SerializedName("isDynamic")
    private String dynamic;

    @SerializedName("smsLabel")
    private String mSmsLabel;

    // id of the selected/entered value from dropdown
    private String mSelectedValueId = "";

    // validation
    private FieldValidation mValidation;

    @SerializedName("errorMessage")
    private String mValidationErrorMessage;

    @SerializedName("displayFormat")
    private String displayFormat;

    @SerializedName("outputFormat")
    private String outputFormat;

    private FieldDateConfig mCalStartDate;

    private FieldDateConfig mCalEndDate;
    private String sessionid;

    public Field() {
    }

    public void clear() {
    }

    public String getActionUrl() {
        return mActionUrl != null ? mActionUrl.trim() : "";
    }

    public FieldDateConfig getCalEndDate() {
        return mCalEndDate;
    }

    public FieldDateConfig getCalStartDate() {
        return mCalStartDate;
    }

    public List<String> getChildIdList() {
        // When no child list is set, each call returns a fresh empty list that is not stored.
        return mChildList == null ? new ArrayList<String>() : mChildList;
    }

    public String getDisplayFormat() {
        return FormBuilderUtils.getDisplayFormat(displayFormat);
    }

    public FormConstants.FIELD_LAYOUT getFieldLayout() {
        return FormBuilderUtils.getFieldLayout(fieldLayout);
    }

    public String getFormId() {
        return formId;
    }

    public String getHeaders() {
        return headers;
    }

    public String getHeadersPostKey() {
        return headersPostKey;
    }

    public String getId() {
        return mId;
    }

    public String getIdentifier() {
        // Upper-cases with the device's default locale and then trims, so " acc " becomes "ACC";
        // null becomes "".
        return mIdentifier != null ? mIdentifier.toUpperCase(Locale.getDefault()).trim() : "";
    }

    public FormConstants.TYPE getInputType() {
        return FormBuilderUtils.getInputType(mInputType);
    }

    public String getLabel() {
        // Only the upper-casing is done here, with no trimming, so " name " becomes " NAME ".
        return mLabel != null ? mLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public String getMaskLen() {
        return maskLen;
    }

    public String getMaskPos() {
        return maskPos;
    }

    public int getOrderId() {
        try {
            // A missing or non-numeric order id such as null or "3a" makes parseInt throw, and the
            // catch turns that into 0.
            return Integer.parseInt(mOrderId);
        } catch (Exception ex) {
            return 0;
        }
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public String getPostKey() {
        // A post key that is null or only blank falls back to the upper-cased label; for example,
        // a post key of "  " with the label "Amount" gives "AMOUNT".
        return mPostKey != null && !mPostKey.trim().isEmpty() ? mPostKey.trim() : getLabel();
    }

    public String getSelectedValueId() {
        return mSelectedValueId;
    }

    public String getServerErrorMessage() {
        return mValidationErrorMessage == null ? "" : mValidationErrorMessage;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSmsLabel() {
        return mSmsLabel;
    }

    public String getSubLabel() {
        return mSubLabel != null ? mSubLabel.toUpperCase(Locale.getDefault()) : "";
    }

    public FormConstants.TYPE getSubType() {
        return FormBuilderUtils.getInputType(mSubType);
    }

    public FieldValidation getValidation() {
        // When no validation is set, each call builds a new one from an empty JSONObject; that
        // object is not stored, so changes made to it are lost.
        return mValidation == null ? new FieldValidation(new JSONObject()) : mValidation;
    }

    public String getValue() {
        return mValue != null ? mValue.trim() : "";
    }

    public boolean hasChild() {
        return mChildList != null && mChildList.size() > 0;
    }

    @Override
    public int hashCode() {
        // Hash and equality both rest on mId alone, so two fields with the same id count as the
        // same field in sets and maps.
        return mId.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Field && ((Field) object).mId.equals(this.mId);
    }


    public boolean isDynamic() {

        if (dynamic != null && !dynamic.isEmpty()) {
            // Unlike the flags below, this is not trimmed, so " true" gives false.
            if (dynamic.equalsIgnoreCase("true")) {
                return true;
            }
        }
        return false;
    }

    public boolean isEditable() {
        // Only "true", ignoring case and surrounding spaces, counts; null or any other text means
        // not editable.
        return mIsEditable != null && (mIsEditable.trim().equalsIgnoreCase(TRUE));
    }

    public String isLinked() {
        return isLinked;
    }

    public boolean isRequired() {
        return mIsRequired != null && mIsRequired.trim().equalsIgnoreCase(TRUE);
    }

    public boolean isUniqueReference() {
        return isUniqueReference;
    }

    public boolean isVisible() {
        // Here the test is reversed: null is hidden, and any value other than "false" is visible,
        // for example "yes" or "".
        return mIsVisible != null && !mIsVisible.trim().equalsIgnoreCase(FALSE);
    }

    public void setCalEndDate(FieldDateConfig date) {
        mCalEndDate = date;
    }

    public void setCalStartDate(FieldDateConfig date) {
        mCalStartDate = date;
    }

    public void setChildList(List<String> list) {
        mChildList = list;
    }

    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setHeadersPostKey(String headersPostKey) {
        this.headersPostKey = headersPostKey;
    }

    public void setIsEditable(String decision) {
        mIsEditable = decision;
    }

    public void setIsLinked(String isLinked) {
        this.isLinked = isLinked;
    }

    public void setMaskLen(String maskLen) {
        this.maskLen = maskLen;
    }

    public void setMaskPos(String maskPos) {
        this.maskPos = maskPos;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setSelectedValueId(String id) {
        // Null becomes "", so getSelectedValueId never returns null while set only through this
        // method.
        mSelectedValueId = id == null ? "" : id;
    }

    public void setServerErrorMessage(String msg) {
        mValidationErrorMessage = msg;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSmsLabel(String label) {
        mSmsLabel = label == null ? "" : label;
    }

    public void setUniqueReference(boolean uniqueReference) {
        isUniqueReference = uniqueReference;
    }


    public void setValidation(FieldValidation validation) {
        mValidation = validation;
    }

    // only replaces a value that is already present
    public void setValue(String value) {
        if (mValue != null) {
            mValue = value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(mId);
        dest.writeString(mLabel);
        dest.writeList(mChildList);
        dest.writeString(mSubLabel);
        dest.writeString(mPostKey);
        dest.writeString(mIsRequired);
        dest.writeString(mActionUrl);
        dest.writeString(mInputType);
        dest.writeString(mSubType);
        dest.writeString(mOrderId);
        dest.writeString(mIsEditable);
        dest.writeString(mValue);
        dest.writeString(mIsVisible);
        dest.writeString(mIdentifier);
        dest.writeString(dynamic);
        dest.writeString(mSmsLabel);
        dest.writeString(mSelectedValueId);
        dest.writeParcelable(mValidation, flags);
        dest.writeString(mValidationErrorMessage);
        dest.writeString(displayFormat);
        dest.writeString(outputFormat);

        dest.writeParcelable(mCalStartDate, flags);
        dest.writeParcelable(mCalEndDate, flags);

    }

    /**
     * Reads the values back in the order writeToParcel wrote them; a subclass constructor calls
     * this first and then reads its own values.
     */
    protected Field(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
        mChildList = in.readArrayList(List.class.getClassLoader());
        mSubLabel = in.readString();
        mPostKey = in.readString();
        mIsRequired = in.readString();
        mActionUrl = in.readString();
        mInputType = in.readString();
        mSubType = in.readString();
        mOrderId = in.readString();
        mIsEditable = in.readString();
        mValue = in.readString();
        mIsVisible = in.readString();
        mIdentifier = in.readString();
        dynamic = in.readString();
        mSmsLabel = in.readString();
        mSelectedValueId = in.readString();
        mValidation = in.readParcelable(FieldValidation.class.getClassLoader());
        mValidationErrorMessage = in.readString();
        displayFormat = in.readString();
        outputFormat = in.readString();
        mCalStartDate = in.readParcelable(FieldDateConfig.class.getClassLoader());
        mCalEndDate = in.readParcelable(FieldDateConfig.class.getClassLoader());
    }

    public static Field getConcreteClass(Parcel source) {
        // The type string, read ahead and then rewound, picks the subclass, and every type not
        // listed becomes a FieldText. The chosen constructor then reads all of the data.
        int start = source.dataPosition();
        // The seven reads before inputType skip id, label, child list, sub label, post key,
        // required flag and action URL, mirroring the first writes in writeToParcel.
        source.readString();
        source.readString();
        source.readArrayList(List.class.getClassLoader());
        source.readString();
        source.readString();
        source.readString();
        source.readString();
        String inputType = source.readString();
        source.setDataPosition(start);
        FormConstants.TYPE type = FormBuilderUtils.getInputType(inputType);

        switch (type) {
            case DROPDOWN:
                return new FieldDropDown(source);

            case SEARCHABLE_DROPDOWN:
            case SEARCHABLE_NUMERIC:
            case SEARCHABLE_TEXT:
            case SPECIAL_SEARCHABLE_NUMERIC:
            case SPECIAL_SEARCHABLE_TEXT:
                return new FieldSearchableText(source);

            case CHECKBOX:
            case CHECKBOX_DESC:
                return new FieldCheckBox2(source);

            case CHECKBOXGROUP:
                return new FieldCheckBoxGroup(source);

            case CALCULATIVEGROUP:
                return new FieldCalculativeGroup(source);

            case ITERATIVE_FETCH:
                // This type is rebuilt through its own CREATOR rather than a constructor; that
                // CREATOR reads from the same rewound position.
                return FieldIterativeFetchGroup.CREATOR.createFromParcel(source);

            case RADIO:
                return new FieldRadioButton(source);

            case RADIOGROUP:
                return new FieldRadioGroup(source);

            default:
                return new FieldText(source);

        }
    }

}
