/*
 * Holds the fields of a DTH recharge request, all as strings, set one by one through setters and
 * then handed to DTHRechargeTask, which posts it. The class offers no getters, so outside code can
 * read the values only by reflection on the private fields. Nothing here validates or converts a
 * value.
 */
package com.zalmevex.apblib.recharge.dto;

public class DTHRechargeRequestDTO {
    /**
     * The amount stays a string, so no rounding or number formatting happens in this class.
     */
    private String amount;
    private String biller;
    private String category;
    private String channel;
    private String customerId;
    private String feSessionId;
    private String geoCode;
    private String langId;
    private String mpin;
    private String otp;
    private String partnerId;
    private String postalCode;
    private String reference1;
    private String subCategory;
    private String ver;
    private String verificationToken;

    /**
     * Each setter stores its argument as given, with no check, so null or empty values are kept as
     * they are and a later call overwrites an earlier one.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
    /**
     * Declared below the setters but a field like the others; like every field here it stays null
     * until its setter is called.
     */
    private String terminalId;

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
