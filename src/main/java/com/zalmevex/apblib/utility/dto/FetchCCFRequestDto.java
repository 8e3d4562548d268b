/*
 * Carries the fields of a convenience-fee request that Gson turns into JSON, each under the key in
 * its @SerializedName. Callers fill it through the setters and hand it to serialization. The class
 * holds no logic, defaults or checks, so a field left unset is sent as absent or, for bbps, as
 * false. Amounts are strings here and are written exactly as given, with no formatting. Its keys
 * match RetBillRequestDto's except that it has no retailerId.
 */
package com.zalmevex.apblib.utility.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The request of a convenience-fee fetch for a bill or a DTH recharge about to be paid.
 */
public class FetchCCFRequestDto {

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * languageId and langId are two distinct keys sent side by side. Setting one does not fill the
     * other, so a caller must set each one the server reads.
     */
    @SerializedName("languageId")
    private String languageId;

    @SerializedName("langId")
    private String langId;

    @SerializedName("ver")
    private String ver;

    @SerializedName("channel")
    private String channel;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("category")
    private String category;

    @SerializedName("subCategory")
    private String subCategory;

    @SerializedName("biller")
    private String biller;

    /**
     * reference1 to reference5 are free string slots passed through as set. This class gives none
     * of them a format or meaning, and an unset one stays null.
     */
    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reference3")
    private String reference3;

    @SerializedName("reference4")
    private String reference4;

    @SerializedName("reference5")
    private String reference5;

    @SerializedName("geoCode")
    private String geoCode;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("terminalId")
    private String terminalId;

    /**
     * A primitive boolean is always written, so an unset bbps goes out as false rather than being
     * left out. The String fields, under Gson's default settings, are dropped when null.
     */
    @SerializedName("bbps")
    private boolean bbps;

    /**
     * bbpsStatus is a separate string next to the bbps flag, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("bbpsStatus")
    private String bbpsStatus;

    /**
     * paymentAmt and amount are two separate keys, and neither setter fills the other. Each string
     * is sent exactly as given, so 150 and 150.00 reach the server as different text.
     */
    @SerializedName("paymentAmt")
    private String paymentAmt;

    @SerializedName("reqType")
    private String reqType;

    @SerializedName("amount")
    private String amount;

    @SerializedName("partnerId")
    private String partnerId;

    /**
     * ucid is passed through as set; this class gives it no format or meaning.
     */
    @SerializedName("ucid")
    private String ucid;

    /**
     * customerAuthType and customerAuthValue are independent strings. This class does not check
     * that a value is set whenever a type is.
     */
    @SerializedName("customerAuthType")
    private String customerAuthType;

    @SerializedName("customerAuthValue")
    private String customerAuthValue;

    @SerializedName("customerName")
    private String customerName;

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getBiller() {
        return biller;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public String getReference1() {
        return reference1;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public String getReference2() {
        return reference2;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public String getReference3() {
        return reference3;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public String getReference4() {
        return reference4;
    }

    public void setReference4(String reference4) {
        this.reference4 = reference4;
    }

    public String getReference5() {
        return reference5;
    }

    public void setReference5(String reference5) {
        this.reference5 = reference5;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * The accessor is named getBbps rather than isBbps. Gson reads the field directly, so the
     * accessor name does not affect the JSON.
     */
    public boolean getBbps() {
        return bbps;
    }

    public void setBbps(boolean bbps) {
        this.bbps = bbps;
    }

    public String getBbpsStatus() {
        return bbpsStatus;
    }

    public void setBbpsStatus(String bbpsStatus) {
        this.bbpsStatus = bbpsStatus;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getCustomerAuthType() {
        return customerAuthType;
    }

    public void setCustomerAuthType(String customerAuthType) {
        this.customerAuthType = customerAuthType;
    }

    public String getCustomerAuthValue() {
        return customerAuthValue;
    }

    public void setCustomerAuthValue(String customerAuthValue) {
        this.customerAuthValue = customerAuthValue;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
