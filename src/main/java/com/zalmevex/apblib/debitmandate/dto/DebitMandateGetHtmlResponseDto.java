/*
 * Gson maps a form-fetch reply onto this class. It holds a form id, message text, code, error code
 * and session id, plus a list of label/value entries that each carry a visibility flag. As a
 * Parcelable it writes and reads only the five string fields. The data list does not travel, so an
 * instance rebuilt from a Parcel has data set to null.
 */
package com.zalmevex.apblib.debitmandate.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DebitMandateGetHtmlResponseDto implements Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson reads into the field below, independent of the
     * Java field name.
     */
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

    public DebitMandateGetHtmlResponseDto() {

    }

    //region Parcelable methods
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android locates this static CREATOR by reflection to rebuild instances and arrays from a
     * Parcel.
     */
    public final static Creator<DebitMandateGetHtmlResponseDto> CREATOR = new Creator<DebitMandateGetHtmlResponseDto>() {

        public DebitMandateGetHtmlResponseDto createFromParcel(Parcel in) {
            return new DebitMandateGetHtmlResponseDto(in);
        }

        public DebitMandateGetHtmlResponseDto[] newArray(int size) {
            return (new DebitMandateGetHtmlResponseDto[size]);
        }

    };

    /**
     * Reads strings in exactly the order writeToParcel writes them; reordering either method
     * without the other would shift values into the wrong fields.
     */
    protected DebitMandateGetHtmlResponseDto(Parcel in) {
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

    //endregion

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
     * One label/value entry from the data array; it is not Parcelable, which is why the list is
     * left out of the parcel.
     */
    public static class DataBean {

        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        /**
         * When the key is absent from the JSON, Gson leaves this primitive at its default of
         * false.
         */
        @SerializedName("isVisible")
        private boolean isVisible;

        public boolean getIsVisible() {
            return isVisible;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setIsVisible(boolean visible) {
            isVisible = visible;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
