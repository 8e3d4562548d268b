/*
 * Holds the data gathered for one activation transaction as plain mutable fields, mostly strings
 * with some primitive and boxed flags, each behind a getter and setter that store and return the
 * value unchanged. A single shared copy is reached through the synchronized getInstance(), which
 * creates it on first use, so every step that calls getInstance() reads and writes the same
 * object. resetAll() clears the shared reference, so the next getInstance() call builds a new,
 * empty object. The implicit public constructor still allows separate copies made with new, and
 * getInstance() never returns those.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;

/**
 * Only getInstance() takes a lock; the getters and setters read and write the fields directly, so
 * this class gives no ordering between updates made by threads sharing the instance.
 */
public class TransactionEcafButterflyBean
{
    /**
     * Boxed, so it stays null until setTxnId is called, unlike the primitive boolean flags further
     * down, which start as false.
     */
    private Long txnId;

    private String uniqueId;

    private String cafNum;

    private String custClass;

    private String custType;

    private String custValue;

    private String accountType;

    /**
     * Income values are kept as strings, so no numeric parsing or range check happens here.
     */
    private String individualYIncome;

    private String familyYIncome;

    private String custAuthCode;

    /**
     * Date-times are kept as the strings the caller supplies; no parsing or format check happens
     * in this class, so any format rule lives with whoever sets them.
     */
    private String custAuthDateTime;

    private String custDecCode;

    private String custDecDateTime;

    private String purchaseOrderNumber;

    private String numberType;

    private String myPlanSelectionDate;

    private String simType;

    private String posResponseCode;

    private String posDateTime;

    private String simNumber;

    private String posAadharNumber;

    private String posAgentName;

    private String myPlanId;

    private String myPlanSummary;

    private String productType;

    private String imsiNumber;

    private String status;

    private String viewId;

    private String fastLaneDate;

    private String planType;

    private String vasField;

    private String numberSelectionDate;

    private String simCategory;

    private String hlrID;

    private String orderType;

    private String storeId;

    /**
     * A string separate from the Long txnId; this class keeps no link between the two values.
     */
    private String createTxnId;

    private String sfoCode;

    private String networkType;

    private String flowType;

    /**
     * The primitive boolean flags from here on start as false on a fresh instance, and their
     * setters cannot take null.
     */
    private boolean permanentSameAsAadhar;

    private boolean isReserved;

    /**
     * Holds whatever string the caller passes; this class does no encryption or decryption of it.
     */
    private String numberAmountEncrypted;

    private boolean isAadhaar;

    private boolean userDetailsDone;

    private String connectionType;

    private boolean combinedJourneyFlag;

    private String customerOrderSubType;

    private String customerType;

    private boolean activePayBank;

    private boolean p2pNewSim;

    /**
     * Starts as Boolean.FALSE so a fresh instance reports false instead of null;
     * setHasMultipleConnection still accepts null, and after that, unboxing the getter's result
     * throws a NullPointerException.
     */
    private Boolean hasMultipleConnection = Boolean.FALSE;

    private boolean mnpFlag;

    private String selectedMSISDN;

    private String reasonForMultipleCon;

    private String agentId;

    private String uniqueDeviceCode;

    private String p2pRequestId;

    private String p2pDuration;

    /**
     * Boxed like txnId, so null means no balance has been set, while 0.0 is a real stored value
     * distinct from it.
     */
    private Double p2pBalance;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up
     * through this bean too.
     */
    public AVExemptBean getAvExemptBean()
    {
        return avExemptBean;
    }

    public void setAvExemptBean(AVExemptBean avExemptBean)
    {
        this.avExemptBean = avExemptBean;
    }

    /**
     * Declared after its accessors, which Java allows; null until setAvExemptBean is called, and
     * resetAll() does not clear it on this object.
     */
    private AVExemptBean avExemptBean;

    private String oldSim;


    public String getCustAuthCode()
    {
        return custAuthCode;
    }

    public void setCustAuthCode(String custAuthCode)
    {
        this.custAuthCode = custAuthCode;
    }

    public String getCustAuthDateTime()
    {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime(String custAuthDateTime)
    {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getCustDecCode()
    {
        return custDecCode;
    }

    public void setCustDecCode(String custDecCode)
    {
        this.custDecCode = custDecCode;
    }

    public String getCustDecDateTime()
    {
        return custDecDateTime;
    }

    public void setCustDecDateTime(String custDecDateTime)
    {
        this.custDecDateTime = custDecDateTime;
    }

    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public Long getTxnId()
    {
        return txnId;
    }

    /**
     * Accepts null, which puts the id back into its unset state.
     */
    public void setTxnId(Long txnId)
    {
        this.txnId = txnId;
    }

    public String getUniqueId()
    {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
    }

    public String getCafNum()
    {
        return cafNum;
    }

    public void setCafNum(String cafNum)
    {
        this.cafNum = cafNum;
    }

    public String getCustClass()
    {
        return custClass;
    }

    public void setCustClass(String custClass)
    {
        this.custClass = custClass;
    }

    public String getCustType()
    {
        return custType;
    }

    public void setCustType(String custType)
    {
        this.custType = custType;
    }

    public String getCustValue()
    {
        return custValue;
    }

    public void setCustValue(String custValue)
    {
        this.custValue = custValue;
    }

    public String getAccountType()
    {
        return accountType;
    }

    public void setAccountType(String accountType)
    {
        this.accountType = accountType;
    }

    public String getIndividualYIncome()
    {
        return individualYIncome;
    }

    public void setIndividualYIncome(String individualYIncome)
    {
        this.individualYIncome = individualYIncome;
    }

    public String getFamilyYIncome()
    {
        return familyYIncome;
    }

    public void setFamilyYIncome(String familyYIncome)
    {
        this.familyYIncome = familyYIncome;
    }

    public String getPurchaseOrderNumber()
    {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber)
    {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public String getNumberType()
    {
        return numberType;
    }

    public void setNumberType(String numberType)
    {
        this.numberType = numberType;
    }

    public String getMyPlanSelectionDate()
    {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate)
    {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getSimType()
    {
        return simType;
    }

    public void setSimType(String simType)
    {
        this.simType = simType;
    }

    public String getPosResponseCode()
    {
        return posResponseCode;
    }

    public void setPosResponseCode(String posResponseCode)
    {
        this.posResponseCode = posResponseCode;
    }

    public String getPosDateTime()
    {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime)
    {
        this.posDateTime = posDateTime;
    }

    public String getSimNumber()
    {
        return simNumber;
    }

    public void setSimNumber(String simNumber)
    {
        this.simNumber = simNumber;
    }

    public String getPosAadharNumber()
    {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber)
    {
        this.posAadharNumber = posAadharNumber;
    }

    public String getPosAgentName()
    {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getViewId()
    {
        return viewId;
    }

    public void setViewId(String viewId)
    {
        this.viewId = viewId;
    }

    public String getFastLaneDate()
    {
        return fastLaneDate;
    }

    public void setFastLaneDate(String fastLaneDate)
    {
        this.fastLaneDate = fastLaneDate;
    }

    public String getPlanType()
    {
        return planType;
    }

    public void setPlanType(String planType)
    {
        this.planType = planType;
    }

    public String getVasField()
    {
        return vasField;
    }

    public void setVasField(String vasField)
    {
        this.vasField = vasField;
    }

    public String getNumberSelectionDate()
    {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate)
    {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getSimCategory()
    {
        return simCategory;
    }

    public void setSimCategory(String simCategory)
    {
        this.simCategory = simCategory;
    }

    public String getHlrID()
    {
        return hlrID;
    }

    public void setHlrID(String hlrID)
    {
        this.hlrID = hlrID;
    }

    public String getOrderType()
    {
        return orderType;
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getCreateTxnId()
    {
        return createTxnId;
    }

    public void setCreateTxnId(String createTxnId)
    {
        this.createTxnId = createTxnId;
    }

    public String getSfoCode()
    {
        return sfoCode;
    }

    public void setSfoCode(String sfoCode)
    {
        this.sfoCode = sfoCode;
    }

    public String getNetworkType()
    {
        return networkType;
    }

    public void setNetworkType(String networkType)
    {
        this.networkType = networkType;
    }

    public String getFlowType()
    {
        return flowType;
    }

    public void setFlowType(String flowType)
    {
        this.flowType = flowType;
    }

    public boolean isPermanentSameAsAadhar()
    {
        return permanentSameAsAadhar;
    }

    public void setPermanentSameAsAadhar(boolean permanentSameAsAadhar)
    {
        this.permanentSameAsAadhar = permanentSameAsAadhar;
    }

    /**
     * The bean property is named reserved: the getter adds the is prefix to a field already called
     * isReserved, and setReserved assigns without this because its parameter name differs from the
     * field.
     */
    public boolean isReserved()
    {
        return isReserved;
    }

    public void setReserved(boolean reserved)
    {
        isReserved = reserved;
    }

    /**
     * Same naming pattern as isReserved: the accessors isAadhaar and setAadhaar map to a field
     * also called isAadhaar.
     */
    public boolean isAadhaar()
    {
        return isAadhaar;
    }

    public void setAadhaar(boolean aadhaar)
    {
        isAadhaar = aadhaar;
    }

    public boolean isUserDetailsDone()
    {
        return userDetailsDone;
    }

    public void setUserDetailsDone(boolean userDetailsDone)
    {
        this.userDetailsDone = userDetailsDone;
    }

    public String getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(String connectionType)
    {
        this.connectionType = connectionType;
    }

    public boolean isCombinedJourneyFlag()
    {
        return combinedJourneyFlag;
    }

    public void setCombinedJourneyFlag(boolean combinedJourneyFlag)
    {
        this.combinedJourneyFlag = combinedJourneyFlag;
    }

    public String getCustomerOrderSubType()
    {
        return customerOrderSubType;
    }

    public void setCustomerOrderSubType(String customerOrderSubType)
    {
        this.customerOrderSubType = customerOrderSubType;
    }

    public String getCustomerType()
    {
        return customerType;
    }

    public void setCustomerType(String customerType)
    {
        this.customerType = customerType;
    }

    public String getOldSim()
    {
        return oldSim;
    }

    public void setOldSim(String oldSim)
    {
        this.oldSim = oldSim;
    }

    public boolean isActivePayBank()
    {
        return activePayBank;
    }


    public void setActivePayBank(boolean activePayBank)
    {
        this.activePayBank = activePayBank;
    }

    public boolean isP2pNewSim()
    {
        return p2pNewSim;
    }

    public void setP2pNewSim(boolean p2pNewSim)
    {
        this.p2pNewSim = p2pNewSim;
    }

    /**
     * Uses the get prefix because the type is Boolean rather than boolean; it returns null if a
     * caller stored null.
     */
    public Boolean getHasMultipleConnection()
    {
        return hasMultipleConnection;
    }

    public void setHasMultipleConnection(Boolean hasMultipleConnection)
    {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public boolean isMnpFlag()
    {
        return mnpFlag;
    }

    public void setMnpFlag(boolean mnpFlag)
    {
        this.mnpFlag = mnpFlag;
    }

    public String getSelectedMSISDN()
    {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN)
    {
        this.selectedMSISDN = selectedMSISDN;
    }

    /**
     * The accessor names spell out reasonForMultipleConnection while the field is
     * reasonForMultipleCon, so anything that maps bean properties by accessor name sees the longer
     * name.
     */
    public String getReasonForMultipleConnection()
    {
        return reasonForMultipleCon;
    }

    public void setReasonForMultipleConnection(String reasonForMultipleCon)
    {
        this.reasonForMultipleCon = reasonForMultipleCon;
    }

    public String getAgentId()
    {
        return agentId;
    }

    public void setAgentId(String agentId)
    {
        this.agentId = agentId;
    }

    public String getUniqueDeviceCode()
    {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode)
    {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    public String getP2pRequestId()
    {
        return p2pRequestId;
    }

    public void setP2pRequestId(String p2pRequestId)
    {
        this.p2pRequestId = p2pRequestId;
    }

    public String getP2pDuration()
    {
        return p2pDuration;
    }

    public void setP2pDuration(String p2pDuration)
    {
        this.p2pDuration = p2pDuration;
    }

    public Double getP2pBalance()
    {
        return p2pBalance;
    }

    /**
     * Stores the value as given, with no rounding or sign check, so negative or NaN values pass
     * through.
     */
    public void setP2pBalance(Double p2pBalance)
    {
        this.p2pBalance = p2pBalance;
    }

    /**
     * The shared instance: null before the first getInstance() call and again after resetAll(). It
     * is read and written under the class lock only inside getInstance().
     */
    private static TransactionEcafButterflyBean sInstance;

    /**
     * Lazily creates the shared instance under the class lock, so two threads calling at once
     * still get the same object. For example, the first call creates instance A and each later
     * call returns A; after resetAll(), the next call creates B, and B is returned from then on.
     */
    public static synchronized TransactionEcafButterflyBean getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new TransactionEcafButterflyBean();
        }
        return sInstance;
    }

    // Drops the shared instance so the next getInstance() starts a fresh transaction
    public void resetAll ()
    {
        // Only the static reference is cleared, without the class lock. This object keeps every
        // field value, so callers still holding it see the old data while getInstance() hands out
        // a new object.
        sInstance = null;
    }
}
