package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The PAN to save on the profile and the retailer's consent to the change.
 */
public class PanCardUpdateMyProfileDataDto {

    @SerializedName("PAN")
    private String PAN;

    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
