/*
 * Holds the state of one transaction in a lazily created shared instance: code gets it through
 * getInstance, fills it with setters and reads it back with getters. When the data must move on,
 * copy writes most of these fields into the object from TransactionBean.getInstance and attaches
 * two PoaPoiBean arguments inside a new NonAadhaarBean. resetAll clears the SIM fields and drops
 * the shared instance, so the next getInstance call starts from an empty object. Only getInstance
 * is synchronized, so callers on several threads must order their own access to the shared object.
 */
package com.android.postpaid_jk.beans;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Being Serializable, an instance can be written out only if each non-null field value is itself
 * serializable, including the AVExemptBean, NonAadhaarBean and FamilyDetailBean objects it holds;
 * the static sInstance is never part of that form.
 */
public class TransactionEcafButterflyBean implements Serializable {

    /**
     * Shared object behind getInstance; it is null until the first call, becomes null again after
     * resetAll, and setInstance can replace it from any instance.
     */
    private static TransactionEcafButterflyBean sInstance = null;
    private String agentId;
    private AVExemptBean avExemptBean;
    private String bankAccountNumber;
    private String bankName;
    private String branchNameAndAddress;
    private List<FamilyDetailBean> familyDetailBeanList;
    private String hlrID;
    private String imsiNumber;
    private String networkType;
    private String oldSim;
    private String paymentMode;
    /**
     * Boxed, so it stays null until set, and copy passes that null on as is.
     */
    private Double p2pBalance;
    private String p2pDuration;
    private String p2pRequestId;
    private String sfoCode;
    private String simCategory;
    private String simNumber;
    private String interactionId;
    private String storeId;
    private String viewId;
    private String cafNum;
    private String accountType;
    private boolean permanentSameAsAadhar;
    private String myPlanSelectionDate;
    private String customerType;
    private String planType;
    private boolean isRtvSuccess;
    private NonAadhaarBean nonAadhaarBean;
    private boolean isAddressChecked;

    private boolean isQRcode;

    private boolean combinedJourneyFlag;
    private String numberSelectionDate;

    private boolean p2pNewSim;


    private String fastLaneDate;


    private boolean activePayBank;

    private String myPlanId;
    private String myPlanSummary;
    private String agentName;
    /**
     * Boxed and never initialised, so getAgent returns null rather than false until setAgent is
     * called; copy does not carry it.
     */
    private Boolean isAgent;
    private String flowType;
    private String vasField;
    private String versionName;
    private boolean isRepushCase;
    private String posAadharNumber;
    private String uniqueDeviceCode;
    private String simType;
    private String posAgentName;
    private String posResponseCode;
    private String posDateTime;
    private String purchaseOrderNumber;
    private String custAuthCode;
    private String status;
    private String customerOrderSubType;
    private String homesParentOrderId;
    private String userMobileNumber;
    private String selectedMSISDN;
    private boolean mnpFlag;
    private String numberType;
    /**
     * Kept as the opaque string it was set to; nothing here decodes it, and copy passes it on
     * unchanged.
     */
    private String numberAmountEncrypted;
    private boolean isReserved;
    private String custAuthDateTime;
    private String custDecDateTime;
    private String custDecCode;
    private String custValue;
    private String createTxnId;
    private boolean isPoaPoiChecked;
    private String uniqueId;
    /**
     * Boxed Long, null until set; copy does not pass it on, unlike the string createTxnId.
     */
    private Long txnId;
    private boolean userDetailsDone;
    private String productType;
    private String connectionType;

    private String orderType;


    private String custClass;
    private String custType;


    /**
     * These start as false rather than null, so their getters return false on a fresh bean unless
     * a setter later stores null.
     */
    private Boolean hasMultipleConnection = false;
    private Boolean familyConsent = false;
    /**
     * Left null by default; isTocJourney reports that null as false.
     */
    private Boolean isTocJourney;


    /**
     * Public, so code can also build separate instances that are not the one getInstance shares.
     */
    public TransactionEcafButterflyBean() {
    }


    /**
     * Synchronized so two threads calling at once cannot both see null and each build their own
     * shared object; once built, the same object is returned until resetAll or setInstance changes
     * sInstance.
     */
    public static synchronized TransactionEcafButterflyBean getInstance() {
        if (TransactionEcafButterflyBean.sInstance == null) {
            TransactionEcafButterflyBean.sInstance = new TransactionEcafButterflyBean();
        }
        return TransactionEcafButterflyBean.sInstance;
    }

    /**
     * Fills the object returned by TransactionBean.getInstance with this bean's values and returns
     * that same object, so the caller gets no separate holder. Fields such as cafNum, txnId,
     * interactionId, oldSim, mnpFlag, agentName and isTocJourney are not carried over. Object
     * fields such as the family list and the AV exempt bean are handed over as the references held
     * here. Either argument may be null and is still added, so the attached list always has
     * exactly two entries.
     */
    public TransactionBean copy(PoaPoiBean poaPoiBean, PoaPoiBean poaPoiBean2) {
        TransactionBean b = TransactionBean.getInstance();
        b.setUniqueId(uniqueId);
        b.setVasField(vasField);
        b.setCreateTxnId(createTxnId);
        b.setHomesParentOrderId(homesParentOrderId);
        b.setCustAuthCode(custAuthCode);
        b.setCustAuthDateTime(custAuthDateTime);
        b.setCustDecCode(custDecCode);
        b.setCustDecDateTime(custDecDateTime);
        b.setPosAgentName(posAgentName);
        b.setPosResponseCode(posResponseCode);
        b.setPosDateTime(posDateTime);
        b.setPosAadharNumber(posAadharNumber);
        b.setUniqueDeviceCode(uniqueDeviceCode);
        b.setRepushCase(isRepushCase);
        // This value does not last: the NonAadhaarBean built at the end of the method replaces it,
        // so the result carries only the two PoaPoiBean arguments, not the rest of this bean's
        // nonAadhaarBean.
        b.setNonAadhaarBean(nonAadhaarBean);
        b.setStatus(status);
        b.setCustomerOrderSubType(customerOrderSubType);
        b.setAccountType(accountType);
        b.setViewId(viewId);
        b.setStoreId(storeId);


        b.setOrderType(orderType);

        b.setCustClass(custClass);
        b.setCustType(custType);

        b.setHasMultipleConnection(hasMultipleConnection);
        b.setFamilyConsent(familyConsent);
        b.setFamilyDetailBeans(familyDetailBeanList);
        b.setMyPlanId(myPlanId);
        b.setP2pRequestId(p2pRequestId);
        b.setMyPlanSummary(myPlanSummary);
        b.setMyPlanSelectionDate(myPlanSelectionDate);
        b.setNumberSelectionDate(numberSelectionDate);
        b.setP2pBalance(p2pBalance);
        b.setP2pDuration(p2pDuration);
        b.setProductType(productType);
        b.setConnectionType(connectionType);
        b.setPlanType(planType);
        b.setFlowType(flowType);
        b.setCustomerType(customerType);
        b.setUserDetailsDone(userDetailsDone);
        b.setSelectedMSISDN(selectedMSISDN);
        b.setNumberAmountEncrypted(numberAmountEncrypted);
        b.setReserved(isReserved);
        b.setNumberType(numberType);
        b.setSimNumber(simNumber);
        b.setImsiNumber(imsiNumber);
        b.setCustValue(custValue);
        b.setSimCategory(simCategory);
        b.setRtvSuccess(isRtvSuccess);
        b.setCombinedJourney(combinedJourneyFlag);
        b.setBankName(bankName);
        b.setBankAccountNumber(bankAccountNumber);
        b.setPaymentMode(paymentMode);
        b.setBranchNameAndAddress(branchNameAndAddress);
        b.setNetworkType(networkType);
        b.setHlrID(hlrID);
        b.setAgentId(agentId);

        b.setAvExemptBean(avExemptBean);
        b.setFastLaneDate(fastLaneDate);
        b.setSfoCode(sfoCode);
        // A new holder is built on each call, so a second call gives the target a different
        // NonAadhaarBean; with arguments A and null the list is [A, null], in that order.
        NonAadhaarBean nb = new NonAadhaarBean();
        List<PoaPoiBean> poaPoiBeans = new ArrayList<>();
        poaPoiBeans.add(poaPoiBean);
        poaPoiBeans.add(poaPoiBean2);
        nb.setPaoPoiBeans(poaPoiBeans);
        b.setNonAadhaarBean(nb);
        return b;

    }


    /**
     * Clears only imsiNumber, oldSim and simNumber on this object, then sets sInstance to null so
     * the next getInstance call builds a fresh bean. Code still holding this object keeps every
     * other field, such as agentId or the plan values.
     */
    public void resetAll() {
        imsiNumber = null;
        oldSim = null;
        simNumber = null;
        new TransactionEcafButterflyBean();
        sInstance = null;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns the boxed value as stored, so it is null when setAgent was never called; unboxing
     * that result into a boolean would then throw NullPointerException.
     */
    public Boolean getAgent() {
        return isAgent;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public AVExemptBean getAvExemptBean() {
        return avExemptBean;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchNameAndAddress() {
        return branchNameAndAddress;
    }

    public String getCafNum() {
        return cafNum;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getCreateTxnId() {
        return createTxnId;
    }

    public String getCustAuthCode() {
        return custAuthCode;
    }

    public String getCustAuthDateTime() {
        return custAuthDateTime;
    }

    public String getCustClass() {
        return custClass;
    }

    public String getCustDecCode() {
        return custDecCode;
    }

    public String getCustDecDateTime() {
        return custDecDateTime;
    }

    public String getCustType() {
        return custType;
    }

    public String getCustValue() {
        return custValue;
    }

    public String getCustomerOrderSubType() {
        return customerOrderSubType;
    }

    public String getCustomerType() {
        return customerType;
    }


    /**
     * Returns false on a fresh bean because of the field initialiser, but null after
     * setFamilyConsent(null).
     */
    public Boolean getFamilyConsent() {
        return familyConsent;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    public String getFlowType() {
        return flowType;
    }

    /**
     * Same default rule as getFamilyConsent: false on a fresh bean, null only if a null was set.
     */
    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }

    public String getHlrID() {
        return hlrID;
    }

    public String getHomesParentOrderId() {
        return homesParentOrderId;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Returns this bean's own holder; the object returned by copy ends up with a different
     * NonAadhaarBean built there.
     */
    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }

    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public String getNumberType() {
        return numberType;
    }

    public String getOldSim() {
        return oldSim;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * May return null, since the field is boxed and has no default.
     */
    public Double getP2pBalance() {
        return p2pBalance;
    }

    public String getP2pDuration() {
        return p2pDuration;
    }

    public String getP2pRequestId() {
        return p2pRequestId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public String getPosAgentName() {
        return posAgentName;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public String getSfoCode() {
        return sfoCode;
    }

    public String getSimCategory() {
        return simCategory;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimType() {
        return simType;
    }


    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }


    /**
     * May return null, since the field is boxed and has no default.
     */
    public Long getTxnId() {
        return txnId;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserMobileNumber() {
        return userMobileNumber;
    }

    public String getVasField() {
        return vasField;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Primitive, so false until set; copy does not pass this flag on.
     */
    public boolean isActivePayBank() {
        return activePayBank;
    }

    public boolean isAddressChecked() {
        return isAddressChecked;
    }

    public boolean isCombinedJourneyFlag() {
        return combinedJourneyFlag;
    }

    public boolean isMnpFlag() {
        return mnpFlag;
    }

    public boolean isP2pNewSim() {
        return p2pNewSim;
    }

    public boolean isPermanentSameAsAadhar() {
        return permanentSameAsAadhar;
    }

    public boolean isPoaPoiChecked() {
        return isPoaPoiChecked;
    }

    public boolean isQRcode() {
        return isQRcode;
    }

    public boolean isRepushCase() {
        return isRepushCase;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public boolean isRtvSuccess() {
        return isRtvSuccess;
    }

    /**
     * Turns an unset field into false, so this method never returns null even though its return
     * type is the boxed Boolean; a fresh bean returns false, and after setTocJourney(true) it
     * returns true.
     */
    public Boolean isTocJourney() {
        if (isTocJourney == null) {
            return false;
        }
        return isTocJourney;
    }

    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public void setAddressChecked(boolean addressChecked) {
        isAddressChecked = addressChecked;
    }

    public void setAgent(Boolean agent) {
        isAgent = agent;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAvExemptBean(AVExemptBean avExemptBean) {
        this.avExemptBean = avExemptBean;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchNameAndAddress(String branchNameAndAddress) {
        this.branchNameAndAddress = branchNameAndAddress;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public void setCombinedJourneyFlag(boolean combinedJourneyFlag) {
        this.combinedJourneyFlag = combinedJourneyFlag;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public void setCustAuthCode(String custAuthCode) {
        this.custAuthCode = custAuthCode;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }

    public void setCustDecDateTime(String custDecDateTime) {
        this.custDecDateTime = custDecDateTime;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public void setCustomerOrderSubType(String customerOrderSubType) {
        this.customerOrderSubType = customerOrderSubType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Passing null here overrides the false default, and getFamilyConsent then returns null.
     */
    public void setFamilyConsent(Boolean familyConsent) {
        this.familyConsent = familyConsent;
    }

    /**
     * Stores the list reference itself; copy later hands this same reference to TransactionBean
     * through setFamilyDetailBeans.
     */
    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * Passing null overrides the false default, and getHasMultipleConnection then returns null.
     */
    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public void setHomesParentOrderId(String homesParentOrderId) {
        this.homesParentOrderId = homesParentOrderId;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    /**
     * Although it is an instance method, it writes the static sInstance, so calling it on any
     * object changes what every later getInstance call returns; passing null has the same effect
     * as the last step of resetAll.
     */
    public void setInstance(TransactionEcafButterflyBean sInstance) {
        TransactionEcafButterflyBean.sInstance = sInstance;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setMnpFlag(boolean mnpFlag) {
        this.mnpFlag = mnpFlag;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    /**
     * Only this setter and resetAll change oldSim, and copy never passes it on.
     */
    public void setOldSim(String oldSim) {
        this.oldSim = oldSim;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setP2pBalance(Double p2pBalance) {
        this.p2pBalance = p2pBalance;
    }

    public void setP2pDuration(String p2pDuration) {
        this.p2pDuration = p2pDuration;
    }

    public void setP2pNewSim(boolean p2pNewSim) {
        this.p2pNewSim = p2pNewSim;
    }

    public void setP2pRequestId(String p2pRequestId) {
        this.p2pRequestId = p2pRequestId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPermanentSameAsAadhar(boolean permanentSameAsAadhar) {
        this.permanentSameAsAadhar = permanentSameAsAadhar;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPoaPoiChecked(boolean poaPoiChecked) {
        isPoaPoiChecked = poaPoiChecked;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public void setQRcode(boolean QRcode) {
        isQRcode = QRcode;
    }

    public void setRepushCase(boolean repushCase) {
        isRepushCase = repushCase;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    public void setRtvSuccess(boolean rtvSuccess) {
        isRtvSuccess = rtvSuccess;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Accepts null, which isTocJourney then reports as false.
     */
    public void setTocJourney(Boolean tocJourney) {
        isTocJourney = tocJourney;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }

    public void setUserMobileNumber(String userMobileNumber) {
        this.userMobileNumber = userMobileNumber;
    }

    public void setVasField(String vasField) {
        this.vasField = vasField;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
