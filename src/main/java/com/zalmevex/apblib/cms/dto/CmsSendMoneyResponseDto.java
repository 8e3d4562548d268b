/*
 * Send-money reply that Gson fills from JSON and that can be passed between Android components as
 * a Parcelable. The Parcel round trip carries only the five string fields; the data list is not
 * written, so an instance rebuilt from a Parcel has null data. Each DataBean is one display row
 * with a label, a value, a visibility flag and a type string that the form-builder utilities turn
 * into an input type.
 */
package com.zalmevex.apblib.cms.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsSendMoneyResponseDto implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild instances, which it does through the protected
     * Parcel constructor.
     */
    public static final Creator<CmsSendMoneyResponseDto> CREATOR = new Creator<CmsSendMoneyResponseDto>() {
        @Override
        public CmsSendMoneyResponseDto createFromParcel(Parcel in) {
            return new CmsSendMoneyResponseDto(in);
        }

        @Override
        public CmsSendMoneyResponseDto[] newArray(int size) {
            return new CmsSendMoneyResponseDto[size];
        }
    };
    @SerializedName("formId")
    private String formId;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("code")
    private String code;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("data")
    private List<DataBean> data;

    public CmsSendMoneyResponseDto() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so if one of the two
     * changes without the other, every value lands in the wrong field.
     */
    protected CmsSendMoneyResponseDto(Parcel in) {
        formId = in.readString();
        messageText = in.readString();
        code = in.readString();
        errorCode = in.readString();
        sessionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeString(messageText);
        dest.writeString(code);
        dest.writeString(errorCode);
        dest.writeString(sessionId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFormId() {
        return formId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    /**
     * One label/value row of the reply; it is not Parcelable, which matches its list being left
     * out of the parcel.
     */
    public static class DataBean {
        /**
         * A primitive boolean, so it reads false when the JSON has no "isVisible" key.
         */
        @SerializedName("isVisible")
        private boolean isVisible;
        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;
        @SerializedName("type")
        private String type;

        /**
         * Converts the raw type string on every call through FormBuilderUtils, and no getter
         * exposes the raw string itself.
         */
        public FormConstants.TYPE getInputType() {
            return FormBuilderUtils.getInputType(type);
        }

        public boolean getIsVisible() {
            return isVisible;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
