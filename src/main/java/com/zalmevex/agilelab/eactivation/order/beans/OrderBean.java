/*
 * Gathers the data of one order: address, connection, reserved number, bill plan code, CAF token,
 * contact details, consent text and three Boolean flags. Most accessors just store and return
 * references unchanged. noOperations and requireConsent each have a nullable getter and a
 * primitive is-accessor. That is-accessor, like getSolvitecStatus, writes false into a null field,
 * so a read can change what the nullable getter later returns.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

public class OrderBean {

    private OrderAddressBean address;
    private String alternateNumber;
    private String billPlanCode;
    private String cafToken;

    /**
     * A null solvitecStatus is replaced by false and stored, so the first read also writes the
     * field.
     */
    public Boolean getSolvitecStatus() {
        if(solvitecStatus == null){
            solvitecStatus = false;
        }
        return solvitecStatus;
    }

    public OrderConnectionBean getConnection() {
        return connection;
    }

    public void setSolvitecStatus(Boolean solvitecStatus) {
        this.solvitecStatus = solvitecStatus;
    }

    private OrderConnectionBean connection;


    private String consentMessage;
    private String consumerName;
    private String emailId;
    private Boolean noOperations;
    private Boolean solvitecStatus;

    /**
     * Writes false into an unset flag before unboxing, so the return never throws on null.
     * Example: after construction getNoOperations returns null; once isNoOperations has run, it
     * returns false.
     */
    public boolean isNoOperations() {

        if(noOperations == null){
            noOperations = false;
        }
        return noOperations;
    }

    /**
     * Same default as isNoOperations: a null requireConsent becomes false and is stored, so a
     * later getRequireConsent returns false instead of null.
     */
    public boolean isRequireConsent() {
        if(requireConsent == null){
            requireConsent = false;
        }
        return requireConsent;
    }

    private Boolean requireConsent;
    private OrderNumberBean reserveNumber;
    private String reverification;

    /**
     * Every field starts null, including the three Boolean flags.
     */
    public OrderBean() {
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
     * Returns the raw field, which stays null until setNoOperations or isNoOperations assigns it;
     * use isNoOperations where a primitive is needed.
     */
    public Boolean getNoOperations() {
        return noOperations;
    }

    /**
     * Raw value, possibly null; isRequireConsent gives the reading that is never null.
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

    public void setConnection(OrderConnectionBean connection) {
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
}
