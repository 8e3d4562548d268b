/*
 * Extends the inherited session, channel, version and language fields with the customer, partner,
 * journey, transaction, bill and location details of an OTP call. Each field is a String with a
 * plain getter and setter and starts null. The class checks, parses or links none of them, so the
 * caller and the journey decide which fields a call sets and which stay null.
 */
package com.zalmevex.apblib.dto;

/**
 * The request for a customer OTP (or its verification), for the journey named by ucid.
 */
public class GenerateOTPRequestDTO extends GenericRequestDTO {

    private String customerId;

    private String partnerId;

    private String ucid;

    /**
     * A field of its own, apart from the inherited langId; setting one leaves the other unchanged.
     */
    private String languageId;

    /**
     * Takes the verificationToken of a GenerateOTPResponseDTO and is sent with otp when the OTP is
     * checked.
     */
    private String verificationToken;

    private String otp;

    private String voltTxnId;

    /**
     * Kept as text, like paymentAmt; no numeric format or scale is enforced, and the two amounts
     * are independent fields.
     */
    private String amount;

    private String txnType;

    /**
     * Dates stay strings, so their format is whatever the caller writes, and no check puts the
     * start before the end.
     */
    private String startDate;

    private String endDate;

    /**
     * Three generic reference slots; the class gives them no format and no link to one another.
     */
    private String reference1;

    private String reference2;

    private String reference3;

    private String category;

    private String subCategory;

    private String biller;

    private String paymentAmt;

    private String terminalId;

    /**
     * Location values are plain strings; no coordinate or postal-code format is checked.
     */
    private String geoCode;

    private String postalCode;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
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
}
