/*
 * Holds the string fields of an OTP request for serialization, with setters only and no
 * @SerializedName. Under Gson's default naming each field name is its JSON key, so renaming a
 * field changes the wire format. The class does no checking or defaulting, and any field not set
 * stays null.
 */
package com.zalmevex.apblib.utility.dto;

public class GenerateOtpInsDto {
    private String channel;
    private String customerId;
    private String feSessionId;
    private String languageId;
    private String partner;
    /**
     * reference1 to reference3 are passed through as given; this class does not define what each
     * holds.
     */
    private String reference1;
    private String reference2;
    private String reference3;
    private String requestType;
    private String tempDataModel;
    private String ver;
    private String emailId;
    /**
     * sendOnBoth, consent and cashDenialOption are strings rather than booleans, so the exact text
     * a caller sets is what gets sent.
     */
    private String sendOnBoth;
    private String consent;
    /**
     * branchRepMobile is stored as given, with no format check, separately from any other number a
     * caller sends.
     */
    private String branchRepMobile;
    private String cashDenialOption;
    private String remarks;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTempDataModel(String tempDataModel) {
        this.tempDataModel = tempDataModel;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setSendOnBoth(String sendOnBoth) {
        this.sendOnBoth = sendOnBoth;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public void setBranchRepMobile(String branchRepMobile) {
        this.branchRepMobile = branchRepMobile;
    }

    public void setCashDenialOption(String cashDenialOption) {
        this.cashDenialOption = cashDenialOption;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
