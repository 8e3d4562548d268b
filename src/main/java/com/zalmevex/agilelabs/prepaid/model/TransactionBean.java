/*
 * Accumulates the fields of one transaction, mostly strings plus a few boolean flags, in a
 * Serializable bean. Java's default serialization therefore writes every non-transient field,
 * including ones declared beside their accessors further down rather than in the top block.
 * Setters assign without checks and getters return the stored values. toString reports only the
 * fields from myPlanSelectionDate through posResponseCode.
 */
package com.zalmevex.agilelabs.prepaid.model;

import java.io.Serializable;

public class TransactionBean implements Serializable {

    /**
     * Dates and timestamps in this class (myPlanSelectionDate, posDateTime, custDecDateTime,
     * custAuthDateTime, numberSelectionDate) are plain strings, so no format is checked on set.
     */
    private String myPlanSelectionDate;
    private String posAgentName;
    private String customerType;
    private String selectedMSISDN;
    private String custDecCode;
    private String connectionType;
    private String fieldAgent;
    /**
     * Primitive, so it defaults to false and can never be null; under JavaBeans naming its getter
     * getIsAadhaar exposes a property called isAadhaar.
     */
    private boolean isAadhaar;
    private String myPlanId;
    private String posDateTime;
    private String simNumber;
    private String custAuthCode;
    private String productType;
    private String planType;
    private String custDecDateTime;
    private String imsiNumber;
    private String custAuthDateTime;
    private String numberSelectionDate;
    private String posAadharNumber;
    private String posResponseCode;
    private String requestor;
    private String flowType;
    /**
     * Boxed but initialised to false and assigned only through setPwd(boolean), so it never holds
     * null and the unboxing in getPwd cannot throw.
     */
    private Boolean pwd=false ;
    private String uniquePosCode;
    private String uniqueDeviceCode;
    private String apkVersion;
    private String cafNum;
    /**
     * A plain string here, unlike the TxnId type that PersonalBean uses for its field of the same
     * name.
     */
    private String txnId;

    private String userIdentifier;
    private String simCategory;

    public String getMyPlanSelectionDate ()
    {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate (String myPlanSelectionDate)
    {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getPosAgentName ()
    {
        return posAgentName;
    }

    public void setPosAgentName (String posAgentName)
    {
        this.posAgentName = posAgentName;
    }

    public String getCustomerType ()
    {
        return customerType;
    }

    public void setCustomerType (String customerType)
    {
        this.customerType = customerType;
    }

    public String getSelectedMSISDN ()
    {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN (String selectedMSISDN)
    {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getCustDecCode ()
    {
        return custDecCode;
    }

    public void setCustDecCode (String custDecCode)
    {
        this.custDecCode = custDecCode;
    }

    public String getConnectionType ()
    {
        return connectionType;
    }

    public void setConnectionType (String connectionType)
    {
        this.connectionType = connectionType;
    }

    public String getFieldAgent ()
    {
        return fieldAgent;
    }

    public void setFieldAgent (String fieldAgent)
    {
        this.fieldAgent = fieldAgent;
    }

    public boolean getIsAadhaar ()
    {
        return isAadhaar;
    }

    public void setIsAadhaar (boolean isAadhaar)
    {
        this.isAadhaar = isAadhaar;
    }

    public String getMyPlanId ()
    {
        return myPlanId;
    }

    public void setMyPlanId (String myPlanId)
    {
        this.myPlanId = myPlanId;
    }

    public String getPosDateTime ()
    {
        return posDateTime;
    }

    public void setPosDateTime (String posDateTime)
    {
        this.posDateTime = posDateTime;
    }

    public String getSimNumber ()
    {
        return simNumber;
    }

    public void setSimNumber (String simNumber)
    {
        this.simNumber = simNumber;
    }

    public String getCustAuthCode ()
    {
        return custAuthCode;
    }

    public void setCustAuthCode (String custAuthCode)
    {
        this.custAuthCode = custAuthCode;
    }

    public String getProductType ()
    {
        return productType;
    }

    public void setProductType (String productType)
    {
        this.productType = productType;
    }

    public String getPlanType ()
    {
        return planType;
    }

    public void setPlanType (String planType)
    {
        this.planType = planType;
    }

    public String getCustDecDateTime ()
    {
        return custDecDateTime;
    }

    public void setCustDecDateTime (String custDecDateTime)
    {
        this.custDecDateTime = custDecDateTime;
    }

    public String getImsiNumber ()
    {
        return imsiNumber;
    }

    public void setImsiNumber (String imsiNumber)
    {
        this.imsiNumber = imsiNumber;
    }

    public String getCustAuthDateTime ()
    {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime (String custAuthDateTime)
    {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getNumberSelectionDate ()
    {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate (String numberSelectionDate)
    {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getPosAadharNumber ()
    {
        return posAadharNumber;
    }

    public void setPosAadharNumber (String posAadharNumber)
    {
        this.posAadharNumber = posAadharNumber;
    }

    public String getPosResponseCode ()
    {
        return posResponseCode;
    }

    public void setPosResponseCode (String posResponseCode)
    {
        this.posResponseCode = posResponseCode;
    }


    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * A primitive field behind Boolean accessors. The setter unboxes its argument, so passing null
     * throws NullPointerException. The getter boxes the value, so it never returns null.
     */
    private boolean hasMultipleConnection = false;

    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }


    public boolean getPwd() {
        return pwd;
    }

    public void setPwd(boolean pwd) {
        this.pwd = pwd;
    }

    /**
     * Covers only the fields from myPlanSelectionDate through posResponseCode. requestor,
     * flowType, pwd, hasMultipleConnection and every field declared after this method are left
     * out, so the output is not a full picture of the state.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [myPlanSelectionDate = "+myPlanSelectionDate+", posAgentName = "+posAgentName+", customerType = "+customerType+", selectedMSISDN = "+selectedMSISDN+", custDecCode = "+custDecCode+", connectionType = "+connectionType+", fieldAgent = "+fieldAgent+", isAadhaar = "+isAadhaar +", myPlanId = "+myPlanId+", posDateTime = "+posDateTime+", simNumber = "+simNumber+", custAuthCode = "+custAuthCode+", productType = "+productType+", planType = "+planType+", custDecDateTime = "+custDecDateTime+", imsiNumber = "+imsiNumber+", custAuthDateTime = "+custAuthDateTime+", numberSelectionDate = "+numberSelectionDate+", posAadharNumber = "+posAadharNumber+", posResponseCode = "+posResponseCode+"]";
    }

    public String getUniquePosCode() {
        return uniquePosCode;
    }

    public void setUniquePosCode(String uniquePosCode) {
        this.uniquePosCode = uniquePosCode;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    /**
     * Primitive flag that stays false until setActivePayBank runs.
     */
    private boolean activePayBank;

    /**
     * Uses the is-prefix form, so under JavaBeans naming this is the property activePayBank, while
     * getIsAadhaar and getPwd follow the get-prefix form.
     */
    public boolean isActivePayBank() {
        return activePayBank;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    /**
     * Primitive, so it starts false; it changes only through the isQRcodeScanned(boolean) method
     * below.
     */
    private boolean isQRcodeScanned;

    /**
     * Although named like a query, this takes a value, assigns it to the flag and returns nothing.
     */
    public void isQRcodeScanned(boolean isQRcodeScanned) {
        this.isQRcodeScanned = isQRcodeScanned;
    }

    public String getCafNum() {
        return cafNum;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getSimCategory() {
        return simCategory;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    /**
     * Like the other fields declared after toString, it is written by serialization but does not
     * appear in toString output.
     */
    private String interactionId;

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }
}
