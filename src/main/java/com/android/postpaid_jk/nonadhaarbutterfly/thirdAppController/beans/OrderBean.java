/*
 * Holds one order's data: plan code, reserved number, contact and consent text, the connection and
 * address beans, and three nullable Boolean flags. For those flags, the is... accessors and
 * getSolvitecStatus turn a null into false and store that false back in the field. getNoOperations
 * and getRequireConsent return the raw value, which stays null until a setter or one of those
 * accessors has run.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

public class OrderBean {
    private String          billPlanCode;
    private OrderNumberBean reserveNumber;
    private Boolean         noOperations;
    /**
     * Four String fields share this one declaration.
     */
    private String          emailId,cafToken,alternateNumber ,reverification;
    private String          consentMessage,consumerName;
    private Boolean         requireConsent;
    private OrderAddressBean.OrderConnectionBean   connection;
    private OrderAddressBean address;
    private Boolean           solvitecStatus;

    /**
     * A null status is replaced by false and written back, so the result is never null and later
     * reads also see the stored false.
     */
    public Boolean getSolvitecStatus() {

        if(solvitecStatus == null){
            solvitecStatus = false;
        }

        return solvitecStatus;
    }

    /**
     * Returns a primitive, so the null check keeps unboxing from throwing a NullPointerException.
     * Because the false is stored, a later getNoOperations returns false rather than null.
     */
    public boolean isNoOperations() {
        if (noOperations==null){
            noOperations=false;
        }
        return noOperations;
    }

    /**
     * Works like isNoOperations: a null flag becomes a stored false before unboxing.
     */
    public boolean isRequireConsent() {
        if (requireConsent==null){
            requireConsent=false;
        }
        return requireConsent;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getBillPlanCode() {
        return billPlanCode;
    }

    public String getCafToken() {
        return cafToken;
    }

    public OrderAddressBean.OrderConnectionBean getConnection() {
        return connection;
    }

    public String getConsentMessage() {
        return consentMessage;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Raw value, so it is null if neither setNoOperations nor isNoOperations has run.
     */
    public Boolean getNoOperations() {
        return noOperations;
    }

    /**
     * Raw value, so it is null if neither setRequireConsent nor isRequireConsent has run.
     */
    public Boolean getRequireConsent() {
        return requireConsent;
    }

    public OrderNumberBean getReserveNumber() {
        return reserveNumber;
    }

    public String getReverification() {
        return reverification;
    }

    public void setAddress(OrderAddressBean address) {
        this.address = address;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setBillPlanCode(String billPlanCode) {
        this.billPlanCode = billPlanCode;
    }

    public void setCafToken(String cafToken) {
        this.cafToken = cafToken;
    }

    public void setConnection(OrderAddressBean.OrderConnectionBean connection) {
        this.connection = connection;
    }

    public void setConsentMessage(String consentMessage) {
        this.consentMessage = consentMessage;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setNoOperations(Boolean noOperations) {
        this.noOperations = noOperations;
    }

    public void setRequireConsent(Boolean requireConsent) {
        this.requireConsent = requireConsent;
    }

    public void setReserveNumber(OrderNumberBean reserveNumber) {
        this.reserveNumber = reserveNumber;
    }

    public void setReverification(String reverification) {
        this.reverification = reverification;
    }

    public void setSolvitecStatus(Boolean solvitecStatus) {
        this.solvitecStatus = solvitecStatus;
    }
     }
