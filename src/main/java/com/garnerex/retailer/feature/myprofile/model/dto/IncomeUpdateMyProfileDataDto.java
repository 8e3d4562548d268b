/*
 * Holds the income part of an income-update request, nested under the "profileData" key of the
 * outer request; each field is written under the JSON key named in its annotation, and nothing is
 * checked or defaulted here.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The retailer's agricultural and other income bands (labels without commas) and the consent to the change.
 */
public class IncomeUpdateMyProfileDataDto {

    @SerializedName("incomeAgri")
    private String incomeAgri;

    @SerializedName("incomeOther")
    private String incomeOther;

    /**
     * A primitive boolean, so a flag never set is still sent as false rather than left out.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getIncomeAgri() {
        return incomeAgri;
    }

    public void setIncomeAgri(String incomeAgri) {
        this.incomeAgri = incomeAgri;
    }

    public String getIncomeOther() {
        return incomeOther;
    }

    public void setIncomeOther(String incomeOther) {
        this.incomeOther = incomeOther;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
