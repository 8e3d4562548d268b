/*
 * Gson maps each field to the key in its SerializedName, and the four actor beans, though alike in
 * shape, are separate types so that each nests under its own key with actorIdType, actorIdValue
 * and actorSegment. Parceling reuses Gson: writeToParcel writes the whole object, beans included,
 * as one JSON string and CREATOR parses it back, so a field added here travels between screens
 * with no change to the Parcel code.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The request for the payment request id of an insurance premium: its purpose, amount and the
 * actors of the payment (the retailer paying, the insurer paid, the customer it is paid for, and
 * who assists). Travels between screens in its JSON form.
 */
public class VehicleInsGenPrIdRequestDto implements Parcelable {

    /**
     * Copied as is into the JSON; nothing here checks this or any other field for null or empty.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("purposeCode")
    private String purposeCode;

    @SerializedName("purposeRefNumber")
    private String purposeRefNumber;

    /**
     * Kept as text, so the amount goes out exactly as the caller formats it; no number check is
     * made here.
     */
    @SerializedName("txnAmount")
    private String txnAmount;

    /**
     * A bean left unset stays null, and a default Gson, like the one used for the Parcel, leaves
     * it out of the JSON.
     */
    @SerializedName("fromActorDetails")
    private FromActorDetailsBean fromActorDetails;

    @SerializedName("toActorDetails")
    private ToActorDetailsBean toActorDetails;

    @SerializedName("onBehalfActorDetails")
    private OnBehalfActorDetailsBean onBehalfActorDetails;

    @SerializedName("assistingActorDetails")
    private AssistingActorDetailsBean assistingActorDetails;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public String getPurposeRefNumber() {
        return purposeRefNumber;
    }

    public void setPurposeRefNumber(String purposeRefNumber) {
        this.purposeRefNumber = purposeRefNumber;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public FromActorDetailsBean getFromActorDetails() {
        return fromActorDetails;
    }

    public void setFromActorDetails(FromActorDetailsBean fromActorDetails) {
        this.fromActorDetails = fromActorDetails;
    }

    public ToActorDetailsBean getToActorDetails() {
        return toActorDetails;
    }

    public void setToActorDetails(ToActorDetailsBean toActorDetails) {
        this.toActorDetails = toActorDetails;
    }

    public OnBehalfActorDetailsBean getOnBehalfActorDetails() {
        return onBehalfActorDetails;
    }

    public void setOnBehalfActorDetails(OnBehalfActorDetailsBean onBehalfActorDetails) {
        this.onBehalfActorDetails = onBehalfActorDetails;
    }

    public AssistingActorDetailsBean getAssistingActorDetails() {
        return assistingActorDetails;
    }

    public void setAssistingActorDetails(AssistingActorDetailsBean assistingActorDetails) {
        this.assistingActorDetails = assistingActorDetails;
    }

    /**
     * The payer's identity: a type, a value of that type and a segment; the other three beans
     * repeat exactly these keys.
     */
    public static class FromActorDetailsBean {

        @SerializedName("actorIdType")
        private String actorIdType;

        @SerializedName("actorIdValue")
        private String actorIdValue;

        @SerializedName("actorSegment")
        private String actorSegment;

        public String getActorIdType() {
            return actorIdType;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }
    }

    /**
     * The side paid, nested under toActorDetails, with the same three keys.
     */
    public static class ToActorDetailsBean {

        @SerializedName("actorIdType")
        private String actorIdType;

        @SerializedName("actorIdValue")
        private String actorIdValue;

        @SerializedName("actorSegment")
        private String actorSegment;

        public String getActorIdType() {
            return actorIdType;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }
    }

    /**
     * The actor the payment is made for, nested under onBehalfActorDetails.
     */
    public static class OnBehalfActorDetailsBean {

        @SerializedName("actorIdType")
        private String actorIdType;

        @SerializedName("actorIdValue")
        private String actorIdValue;

        @SerializedName("actorSegment")
        private String actorSegment;

        public String getActorIdType() {
            return actorIdType;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }
    }

    /**
     * The actor who assists, nested under assistingActorDetails; it stays null if never set.
     */
    public static class AssistingActorDetailsBean {

        @SerializedName("actorIdType")
        private String actorIdType;

        @SerializedName("actorIdValue")
        private String actorIdValue;

        @SerializedName("actorSegment")
        private String actorSegment;

        public String getActorIdType() {
            return actorIdType;
        }

        public void setActorIdType(String actorIdType) {
            this.actorIdType = actorIdType;
        }

        public String getActorIdValue() {
            return actorIdValue;
        }

        public void setActorIdValue(String actorIdValue) {
            this.actorIdValue = actorIdValue;
        }

        public String getActorSegment() {
            return actorSegment;
        }

        public void setActorSegment(String actorSegment) {
            this.actorSegment = actorSegment;
        }
    }

    /**
     * 0 because only a String is written, never a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string holds the whole request; a default Gson drops null fields, so they come back
        // null after the round trip as well.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Required by Parcelable; its single readString mirrors the single writeString above.
     */
    public static final Creator<VehicleInsGenPrIdRequestDto> CREATOR = new Creator<VehicleInsGenPrIdRequestDto>() {
        @Override
        public VehicleInsGenPrIdRequestDto createFromParcel(Parcel source) {
            // Gson builds a fresh instance, so the object read back is a new one, not the one
            // written.
            return new Gson().fromJson(source.readString(), VehicleInsGenPrIdRequestDto.class);
        }

        @Override
        public VehicleInsGenPrIdRequestDto[] newArray(int size) {
            // Used for typed arrays; every slot starts null.
            return new VehicleInsGenPrIdRequestDto[size];
        }
    };
}
