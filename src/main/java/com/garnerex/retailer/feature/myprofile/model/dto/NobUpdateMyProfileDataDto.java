package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The nature of business chosen on the profile, its id (the row of the list) and the consent to the change.
 */
public class NobUpdateMyProfileDataDto {

    @SerializedName("nob")
    private String nob;

    @SerializedName("nobID")
    private String nobID;

    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getNob() {
        return nob;
    }

    public void setNob(String nob) {
        this.nob = nob;
    }

    public String getNobID() {
        return nobID;
    }

    public void setNobID(String nobID) {
        this.nobID = nobID;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
