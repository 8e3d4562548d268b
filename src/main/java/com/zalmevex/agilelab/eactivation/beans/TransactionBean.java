/*
 * Holds the state of one transaction in a single shared object that any caller reaches through
 * getInstance, which builds it lazily on first use. Every other member is a field with a getter
 * and setter, so data flows in by setters from one step and out by getters in a later step, all on
 * the same instance. resetAll or setTransactionInstance(null) drops the current object, so the
 * next getInstance starts a new one with only the field defaults set. The class is Serializable,
 * so a saved copy can be read back and installed again with setTransactionInstance.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.OcrQrDataBean;

import java.io.Serializable;

public class TransactionBean implements Serializable {

    /**
     * The one shared instance, read and written by getInstance, setTransactionInstance and
     * resetAll. Being static, it is not part of any serialized form, so deserializing a bean does
     * not make it current until it is passed to setTransactionInstance.
     */
    private static TransactionBean sInstance = null;
    /**
     * Default channel value, present on every fresh instance until setChannel replaces it; a reset
     * brings it back because a new object is built.
     */
    private String channel= "ECAF-APK";
    private String interactionId;
    private String vasField;
    private String selectedMSISDN;
    private String custType;
    private String bankName;
    private String orderType;
    private String sfoCode;
    private String posAadharNumber;
    private String posDateTime;
    private String posResponseCode;
    /**
     * These Boolean wrappers start as null, not false, so their plain getters can return null
     * until a setter runs. Callers that unbox them directly, as in if (getAddressChecked()), throw
     * NullPointerException in that state.
     */
    private Boolean isAddressChecked;
    private Boolean isQRcodeScanned;
    /**
     * Starts as false, unlike the other wrappers above, so getHasMultipleConnection returns false
     * on a fresh instance unless a caller explicitly sets null.
     */
    private Boolean hasMultipleConnection = false;
    private Boolean isRtvSuccess;
    /**
     * Primitive flags default to false and can never be null, unlike the Boolean fields beside
     * them.
     */
    private boolean isAadhaar;
    private boolean isRepushCase;
    private AddressBean addressBean;
    private boolean userDetailsDone;
    private boolean isReserved;
    private AVExemptBean avExemptBean;
    private String connectionType;
    private String custClass;
    private boolean isTocJourney;
    private String custValue;

    /**
     * Private so that outside code cannot call new; instances come from getInstance or from
     * deserialization, and the latter only take effect once passed to setTransactionInstance.
     */
    private TransactionBean() {
    }

    /**
     * Maps null to false, so callers get a usable value before any RTV result is stored. For
     * example, with no prior set or after setRtvSuccess(null), this returns false, and after
     * setRtvSuccess(true) it returns true.
     */
    public Boolean getRtvSuccess() {
        return (isRtvSuccess==null)?false:isRtvSuccess;
    }



    public void setRtvSuccess(Boolean rtvSuccess) {
        isRtvSuccess = rtvSuccess;
    }
    /**
     * A nullable Long, kept apart from the String createTxnId; a caller that unboxes getTxnId() to
     * long before setTxnId has run gets a NullPointerException.
     */
    private Long txnId;
    private String createTxnId;

    public String getBillPlanCategory() {
        return billPlanCategory;
    }

    private String uniqueId;
    private String billPlanCategory;

    public void setBillPlanCategory(String billPlanCategory) {
        this.billPlanCategory = billPlanCategory;
    }

    private String simCategory;
    /**
     * These three have package access with no private modifier, so other classes in this package
     * can read or write them directly, bypassing the setters that sit below.
     */
    String alternateNumber;
    String emailId;
    String customerName;
    private String simNumber;
    private String imsiNumber;

    private String flowType;
    private boolean activePayBank;
    private String hlrID;
    private String myOpId;

    public String getMyOpId()
    {
        return myOpId;
    }

    public void setMyOpId(String myOpId) {
        this.myOpId = myOpId;
    }

    public String getHlrID() {
        return hlrID;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public String getPosAgentName() {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    private String posAgentName;

    public String getSfoCode() {
        return sfoCode;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public Boolean getAddressChecked() {
        return isAddressChecked;
    }

    public void setAddressChecked(Boolean addressChecked) {
        isAddressChecked = addressChecked;
    }

    public Boolean getQRcodeScanned() {
        return isQRcodeScanned;
    }

    /**
     * Despite its is-prefix this is the setter for isQRcodeScanned. It takes a primitive boolean
     * that is autoboxed, so after any call getQRcodeScanned returns true or false and never null;
     * it is null only before the first call.
     */
    public void isQRcodeScanned(boolean QRcodeScanned) {
        isQRcodeScanned = QRcodeScanned;
    }

    /**
     * Defaults to false, so getPoiPoaSame returns false until a caller changes it.
     */
    private Boolean isPoiPoaSame = false;

    public Boolean getPoiPoaSame() {
        return isPoiPoaSame;
    }

    public void setPoiPoaSame(Boolean poiPoaSame) {
        isPoiPoaSame = poiPoaSame;
    }

    public OcrQrDataBean getOcrQrDataBean() {
        return ocrQrDataBean;
    }

    public void setOcrQrDataBean(OcrQrDataBean ocrQrDataBean) {
        this.ocrQrDataBean = ocrQrDataBean;
    }

    private OcrQrDataBean ocrQrDataBean;
    private String appVersion= "10.2.83 (385)";
    private String agentId;


    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }


    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }
    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }
    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }
    public String getCustValue() {
        return custValue;
    }
    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    /**
     * Returns the stored wrapper as is, which is null until setContinuedJourney runs; there is no
     * false fallback here as there is in getRtvSuccess.
     */
    public Boolean getContinuedJourney() {
        return continuedJourney;
    }

    public void setContinuedJourney(Boolean continuedJourney) {
        this.continuedJourney = continuedJourney;
    }

    private Boolean continuedJourney;

    private String accountType;
    private String bankAccountNumber;

    public Long getTxnId() {
        return txnId;
    }

    public String getSimCategory() {
        return simCategory;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    /**
     * Defaults to false; setFamilyConsent(null) can still make the getter return null.
     */
    private Boolean familyConsent = false;

    public Boolean getFamilyConsent() {return familyConsent;}

    public void setFamilyConsent(Boolean familyConsent) {this.familyConsent = familyConsent;}

    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }

    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }




    /**
     * Builds the instance on the first call and returns that same object afterwards. Synchronizing
     * on the class keeps two concurrent first calls from creating two separate objects; it does
     * not cover the unsynchronized writes in setTransactionInstance and resetAll.
     */
    public static synchronized TransactionBean getInstance() {
        if (sInstance == null) {
            sInstance = new TransactionBean();
        }

        return sInstance;
    }

    /**
     * Replaces the shared instance outright, for instance with a copy restored from its serialized
     * form. Passing null has the same effect as resetAll, so the next getInstance creates a new
     * object with default values.
     */
    public static void setTransactionInstance(TransactionBean transactionInstance)
    {
        sInstance = transactionInstance;
    }

    public String getCreateTxnId() {
        return createTxnId;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInteractionId()
    {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getVasField() {
        return vasField;
    }

    public void setVasField(String vasField) {
        this.vasField = vasField;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Clears only the static reference; the object this is called on keeps its field values, and
     * any caller still holding it keeps seeing the old data. Only later getInstance calls see the
     * fresh object, whose defaults include the channel value, false for hasMultipleConnection,
     * isPoiPoaSame and familyConsent, and null for everything else.
     */
    public void resetAll(){
        sInstance = null;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public boolean isActivePayBank() {
        return activePayBank;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public void setReserved(boolean reserved) {
        this.isReserved = reserved;
    }

    public String getCustomerOrderSubType() {
        return customerOrderSubType;
    }

    public void setCustomerOrderSubType(String customerOrderSubType) {
        this.customerOrderSubType = customerOrderSubType;
    }

    /**
     * Declared after its accessors; field order has no effect on initialization here because the
     * field has no initializer.
     */
    private String customerOrderSubType;

    /**
     * The primitive isRepushCase is a separate value from the nullable isFailedCafRepushRequest
     * further down; setting one leaves the other unchanged.
     */
    public boolean isRepushCase() {
        return isRepushCase;
    }

    public void setRepushCase(boolean repushCase) {
        isRepushCase = repushCase;
    }


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;
    private String journeyType;

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    private String networkType;

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getExemptReason() {
        return exemptReason;
    }

    public void setExemptReason(String exemptReason) {
        this.exemptReason = exemptReason;
    }

    private String exemptReason;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    private String planName;

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    private String uniqueDeviceCode;

    public AVExemptBean getAvExemptBean() {
        return avExemptBean;
    }

    public void setAvExemptBean(AVExemptBean avExemptBean) {
        this.avExemptBean = avExemptBean;
    }

    public String getCustClass() {
        return custClass;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public boolean isTocJourney() {
        return isTocJourney;
    }

    public void setTocJourney(boolean tocJourney) {
        isTocJourney = tocJourney;
    }

    /**
     * Stored separately from custType and custValue; each has its own setter, so setting one never
     * fills in the others.
     */
    private String customerType;

    public String getCustomerType() {
        return customerType;
    }

    public boolean isAadhaar() {
        return isAadhaar;
    }

    public void setAadhaar(boolean aadhaar) {
        isAadhaar = aadhaar;
    }

    private String productType;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }



    private String planType;

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getBranchNameAndAddress() {
        return branchNameAndAddress;
    }

    public void setBranchNameAndAddress(String branchNameAndAddress) {
        this.branchNameAndAddress = branchNameAndAddress;
    }

    public String getCafNum() {
        return cafNum;
    }

    /**
     * Four independent String fields declared together. cafNum here and cafNumber below are
     * distinct fields with their own accessors, so a value stored through setCafNum is not
     * returned by getCafNumber.
     */
    private String branchNameAndAddress,cafNum,status,numberAmountEncrypted;

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    private String fastLaneDate;

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    private String cafNumber;

    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Takes a Boolean wrapper, so null is accepted and stored; getFailedCafRepushRequest returns
     * null until this is called with a non-null value.
     */
    public void setFailedCafRepushRequest(Boolean isRepushRequest) {
        isFailedCafRepushRequest = isRepushRequest;
    }

    public Boolean getFailedCafRepushRequest() {
        return isFailedCafRepushRequest;
    }

    private Boolean isFailedCafRepushRequest;

    public String getNumberType() {
        return numberType;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    private String numberType;
    private String viewId;

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    /**
     * Plan id, summary and selection dates are plain strings with no link to each other; a caller
     * that changes one must set the related ones itself.
     */
    private String myPlanId;
    private String myPlanSummary;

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

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    private String numberSelectionDate;
    private String myPlanSelectionDate;

    /**
     * Separate from selectedMSISDN near the top of the class; writing either one leaves the other
     * unchanged.
     */
    private String msisdn;
    private String paymentMode;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
