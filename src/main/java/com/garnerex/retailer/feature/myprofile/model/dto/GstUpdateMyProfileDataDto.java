package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The GST number to save on the profile and the retailer's consent to the change.
 */
public class GstUpdateMyProfileDataDto {

    @SerializedName("gst")
    private String gst;

    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
