/*
 * Pairs an IncomeUpdateMyProfileDataDto with the session id, mPIN and retailer id, using only
 * getters and setters. Nothing is validated or defaulted, so an unset field stays null, and the
 * object holds the mPIN as a plain string.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The income update sent to update-retailer-details: session, the retailer's mPIN and id, and the new values.
 */
public class MyProfileIncomeUpdateRequestDto {

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("mpin")
    private String mpin;

    @SerializedName("retailerId")
    private String retailerId;

    /**
     * The field is called incomeUpdateData in Java but is written as "profileData", so renaming
     * the field has no effect on the JSON key.
     */
    @SerializedName("profileData")
    private IncomeUpdateMyProfileDataDto incomeUpdateData;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public IncomeUpdateMyProfileDataDto getIncomeUpdateData() {
        return incomeUpdateData;
    }

    public void setIncomeUpdateData(IncomeUpdateMyProfileDataDto incomeUpdateData) {
        this.incomeUpdateData = incomeUpdateData;
    }
}
