/*
 * Gson fills the fields from the keys in the SerializedName annotations; with getters only, each
 * value comes from parsing, and a key missing from the JSON leaves its field null.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.google.gson.annotations.SerializedName;

/**
 * What the insurer's page hands over when the customer pays: the purpose of the payment, the
 * premium, the customer and where to enquire about the payment afterwards.
 */
public class VehiclePrIdDataDto {

    @SerializedName("purposeCode")
    private String purposeCode;

    /**
     * The key ends in a capital ID, as do lobID and circleID; Gson matches keys by exact case.
     */
    @SerializedName("purposeRefID")
    private String purposeRefID;

    @SerializedName("lobID")
    private String lobID;

    @SerializedName("transType")
    private String transType;

    @SerializedName("remarks")
    private String remarks;

    /**
     * The premium is kept as text, as sent, with no number parsing here.
     */
    @SerializedName("premiumAmt")
    private String premiumAmt;

    @SerializedName("circleID")
    private String circleID;

    /**
     * A URL kept as text; nothing here opens or checks it.
     */
    @SerializedName("enquiryUrl")
    private String enquiryUrl;

    @SerializedName("customerId")
    private String customerId;

    public String getPurposeCode() {
        return purposeCode;
    }

    public String getPurposeRefID() {
        return purposeRefID;
    }

    public String getLobID() {
        return lobID;
    }

    public String getTransType() {
        return transType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPremiumAmt() {
        return premiumAmt;
    }

    public String getCircleID() {
        return circleID;
    }

    public String getEnquiryUrl() {
        return enquiryUrl;
    }

    public String getCustomerId() {
        return customerId;
    }
}
