/*
 * Groups the transaction fields of one CAF record into a single JSON object that Gson maps field
 * by field, each private field bound to the key named in its @SerializedName. Every value except
 * isAadhaar is a string, including dates, times and codes, so no parsing or format check happens
 * here and the getters return whatever text the server sent. With no declared constructor, Gson
 * builds it through the implicit no-argument one, and each key absent from the JSON leaves its
 * field null, or false for isAadhaar.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Transaction details that a CAF part is tied to.
 */
public class TxnId {
    /**
     * Date fields such as this one stay raw strings, so comparing or sorting them needs the caller
     * to parse them first, since this class fixes no format.
     */
    @SerializedName("myPlanSelectionDate")
    @Expose
    private String myPlanSelectionDate;
    @SerializedName("posAgentName")
    @Expose
    private String posAgentName;
    @SerializedName("customerType")
    @Expose
    private String customerType;
    /**
     * selectedMSISDN, simNumber and imsiNumber are held as strings, so any leading zeros are kept,
     * which a numeric type would drop.
     */
    @SerializedName("selectedMSISDN")
    @Expose
    private String selectedMSISDN;
    @SerializedName("custDecCode")
    @Expose
    private String custDecCode;
    @SerializedName("connectionType")
    @Expose
    private String connectionType;
    @SerializedName("fieldAgent")
    @Expose
    private String fieldAgent;
    /**
     * Because false is also the primitive default, a missing isAadhaar key and an explicit false
     * cannot be told apart after parsing.
     */
    @SerializedName("isAadhaar")
    @Expose
    private boolean isAadhaar;
    @SerializedName("myPlanId")
    @Expose
    private String myPlanId;
    /**
     * posDateTime, custDecDateTime and custAuthDateTime are independent strings, and nothing here
     * keeps them in any order relative to each other or to the selection dates.
     */
    @SerializedName("posDateTime")
    @Expose
    private String posDateTime;
    @SerializedName("simNumber")
    @Expose
    private String simNumber;
    /**
     * custAuthCode and custDecCode take any string with no length or content check; an empty
     * string and null differ in output, since Gson writes "" but by default omits null.
     */
    @SerializedName("custAuthCode")
    @Expose
    private String custAuthCode;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("custDecDateTime")
    @Expose
    private String custDecDateTime;
    @SerializedName("imsiNumber")
    @Expose
    private String imsiNumber;
    @SerializedName("custAuthDateTime")
    @Expose
    private String custAuthDateTime;
    @SerializedName("numberSelectionDate")
    @Expose
    private String numberSelectionDate;
    @SerializedName("posAadharNumber")
    @Expose
    private String posAadharNumber;
    @SerializedName("posResponseCode")
    @Expose
    private String posResponseCode;

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getPosAgentName() {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getCustDecCode() {
        return custDecCode;
    }

    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getFieldAgent() {
        return fieldAgent;
    }

    public void setFieldAgent(String fieldAgent) {
        this.fieldAgent = fieldAgent;
    }

    public boolean isAadhaar() {
        return isAadhaar;
    }

    /**
     * Writes the isAadhaar field, which is what Gson serializes; the bean-style name drops the is
     * prefix, but the JSON key stays isAadhaar.
     */
    public void setAadhaar(boolean isAadhaar) {
        this.isAadhaar = isAadhaar;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getCustAuthCode() {
        return custAuthCode;
    }

    public void setCustAuthCode(String custAuthCode) {
        this.custAuthCode = custAuthCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getCustDecDateTime() {
        return custDecDateTime;
    }

    public void setCustDecDateTime(String custDecDateTime) {
        this.custDecDateTime = custDecDateTime;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public String getCustAuthDateTime() {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    /**
     * Like every setter here, it stores the value as given, with no trimming or validation.
     */
    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }
}
