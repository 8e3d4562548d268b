/*
 * Carries the fields of a DBT action request on top of the biometric request data it inherits, for
 * Gson to serialize under the key named in each SerializedName annotation. Every field is a plain
 * String with a getter and setter and no checks. A field left null is omitted or sent as null,
 * depending on how Gson is set up.
 */
package com.zalmevex.apblib.dbt.dto;

import com.zalmevex.apblib.dto.BiometricRequestDTO;
import com.google.gson.annotations.SerializedName;

public class DBTActionRequestDTO extends BiometricRequestDTO {
    @SerializedName("dbtAction")
    private String dbtAction;
    @SerializedName("dbtConsent")
    private String dbtConsent;
    @SerializedName("prevBankIIN")
    private String prevBankIIN;
    /**
     * The mPIN travels under the JSON key retMpin rather than mpinInfo. Renaming the field leaves
     * the wire name as it is, but changing the annotation changes the key the server receives.
     */
    @SerializedName("retMpin")
    private String mpinInfo;
    @SerializedName("custMsisdn")
    private String custMsisdn;
    /**
     * Uses the same key, dbtRefToken, as the token returned in VerifyOtpDBTResponseDTO's data, so
     * that value can be copied straight into this request.
     */
    @SerializedName("dbtRefToken")
    private String dbtRefToken;
    @SerializedName("biometricType")
    private String biometricType;

    public String getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public String getDbtRefToken() {
        return dbtRefToken;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }



    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public String getDbtAction() {
        return dbtAction;
    }

    public void setDbtAction(String dbtAction) {
        this.dbtAction = dbtAction;
    }

    public String getDbtConsent() {
        return dbtConsent;
    }

    public void setDbtConsent(String dbtConsent) {
        this.dbtConsent = dbtConsent;
    }

    public String getPrevBankIIN() {
        return prevBankIIN;
    }

    public void setPrevBankIIN(String prevBankIIN) {
        this.prevBankIIN = prevBankIIN;
    }

    public String getMpinInfo() {
        return mpinInfo;
    }

    public void setMpinInfo(String mpinInfo) {
        this.mpinInfo = mpinInfo;
    }
}
