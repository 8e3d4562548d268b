/*
 * Plain serializable record of one transaction's details: device number, order and sub-order ids,
 * journey, cell and location values, income figures, declarations and agent authorization, plus a
 * linked TransactionBean. It holds no logic, and every value is stored as given, with no parsing
 * or checks. Default Java serialization writes every field, so serializing an instance also needs
 * the TransactionBean held in txnId to be serializable.
 */
package com.zalmevex.agilelabs.prepaid.model;

import java.io.Serializable;

public class TransactionMasterRef implements Serializable {

    /**
     * Fixed at 1, so streams written before a field change are still accepted on read as long as
     * the change stays stream-compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds a whole TransactionBean object, not a plain id value, and it is serialized together
     * with this record.
     */
    private TransactionBean txnId;
    private String deviceMsisdn;
    private String orderId;
    private String subOrderId;
    private String journey;
    private String cellId;
    /**
     * The cell, location and income values are all kept as strings, so any numeric meaning is left
     * to whoever reads them.
     */
    private String lac;
    private String latitude;
    private String longitude;
    private String individualYIncome;
    private String familyYIncome;
    /**
     * Exposed as the property reasonForMultipleConnection through its getter and setter, so
     * reflection-based mapping sees a different name than this field.
     */
    private String reasonForMultipleCon;
    private String posDeclaration;
    private String customerDeclaration;
    private String agentAuthCode;
    private String agentAuthDateTime;

    /**
     * Sets only cellId and leaves every other field null.
     */
    public TransactionMasterRef(String cellId) {
        this.cellId = cellId;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public TransactionMasterRef() {
    }

    public String getAgentAuthCode() {
        return agentAuthCode;
    }

    public String getAgentAuthDateTime() {
        return agentAuthDateTime;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCustomerDeclaration() {
        return customerDeclaration;
    }

    public String getDeviceMsisdn() {
        return deviceMsisdn;
    }

    public String getFamilyYIncome() {
        return familyYIncome;
    }

    public String getIndividualYIncome() {
        return individualYIncome;
    }

    public String getJourney() {
        return journey;
    }

    public String getLac() {
        return lac;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPosDeclaration() {
        return posDeclaration;
    }

    public String getReasonForMultipleConnection(){
        return reasonForMultipleCon;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public TransactionBean getTxnId() {
        return txnId;
    }

    public void setAgentAuthCode(String agentAuthCode) {
        this.agentAuthCode = agentAuthCode;
    }

    public void setAgentAuthDateTime(String agentAuthDateTime) {
        this.agentAuthDateTime = agentAuthDateTime;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCustomerDeclaration(String customerDeclaration) {
        this.customerDeclaration = customerDeclaration;
    }

    public void setDeviceMsisdn(String deviceMsisdn) {
        this.deviceMsisdn = deviceMsisdn;
    }

    public void setFamilyYIncome(String familyYIncome) {
        this.familyYIncome = familyYIncome;
    }

    public void setIndividualYIncome(String individualYIncome) {
        this.individualYIncome = individualYIncome;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPosDeclaration(String posDeclaration) {
        this.posDeclaration = posDeclaration;
    }

    public void setReasonForMultipleConnection(String reasonForMultipleConnection){
        this.reasonForMultipleCon = reasonForMultipleConnection;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setTxnId(TransactionBean txnId) {
        this.txnId = txnId;
    }

}
