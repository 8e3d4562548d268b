/*
 * Holds the data gathered during one activation transaction in a single process-wide
 * TransactionBean. getInstance creates that bean on first use under the class lock. Screens fill
 * fields through plain setters and read them back through getters that add no checks, defaults or
 * derived values, so each field holds whatever was last set, or null, false or its declared
 * initializer until then. createCopy pulls a fixed set of fields from another bean into the shared
 * one, and resetAll drops the shared reference so the next getInstance starts from a fresh object.
 * Java serialization skips the transient Bitmap and Uri fields, so they are null in a deserialized
 * copy.
 */
package com.android.postpaid_jk.beans;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.homes.model.SubOrderList;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.io.Serializable;
import java.util.List;

/**
 * Each setter stores the reference it is given, with no copying of lists, bitmaps, Uris or nested
 * beans. The caller and the bean therefore share those objects, and a later change through either
 * side is seen by the other.
 */
public class TransactionBean implements Serializable {

    /**
     * Returns the shared field without creating anything. Unlike getInstance, it gives null before
     * the first getInstance or setsInstance call and after resetAll.
     */
    public static TransactionBean getsInstance() {
        return sInstance;
    }

    /**
     * Replaces the shared bean outright, for example with one rebuilt from serialization. Later
     * getInstance calls return this object, and passing null makes the next getInstance build a
     * new, empty bean.
     */
    public static void setsInstance(TransactionBean sInstance) {
        TransactionBean.sInstance = sInstance;
    }

    /**
     * Although it is an instance method, it writes the same static field as setsInstance. Calling
     * it on any bean, shared or not, changes what getInstance returns from then on.
     */
    public void setInstance(TransactionBean sInstance) {
        TransactionBean.sInstance = sInstance;
    }

    //Singleton Class
    private static TransactionBean sInstance;

    /**
     * Synchronized on the class, so two threads that find the field null at the same moment still
     * get one object between them. getsInstance, setsInstance, setInstance and resetAll write or
     * read the field without taking this lock.
     */
    public static synchronized TransactionBean getInstance() {
        if (sInstance == null) {
            sInstance = new TransactionBean();
        }
        return sInstance;
    }
    /**
     * Kept as an opaque string: nothing in this class decrypts or parses it. createCopy carries it
     * across together with the selected number and its reserved flag.
     */
    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }
    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }
    /**
     * Primitive flag, so it reads false until setReserved is called. createCopy copies it.
     */
    public boolean isReserved() {
        return isReserved;
    }
    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }
    public String getViewId() { return viewId; }
    public void setViewId(String viewId) { this.viewId = viewId; }
    private String viewId;
    private  boolean isReserved;
    /**
     * Read by createCopy through getSelectedMSISDN, along with numberType and
     * numberAmountEncrypted, so these number-selection fields travel together.
     */
    private String selectedMSISDN;


    /**
     * Selection and plan dates are stored as plain strings. No format is checked or parsed here,
     * so callers must agree on the format themselves.
     */
    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    private String numberSelectionDate;

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    private String myPlanSelectionDate;

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    private String myPlanSummary;

    /**
     * Boxed Double, null until setP2pBalance is called. A caller that unboxes it to a primitive
     * double before then gets a NullPointerException.
     */
    private Double p2pBalance;

    public String getP2pRequestId() {
        return p2pRequestId;
    }

    public void setP2pRequestId(String p2pRequestId) {
        this.p2pRequestId = p2pRequestId;
    }

    private String p2pRequestId;

    public String getHomesParentOrderId() {
        return homesParentOrderId;
    }

    public void setHomesParentOrderId(String homesParentOrderId) {
        this.homesParentOrderId = homesParentOrderId;
    }

    private String homesParentOrderId;

    public String getTransactionIdParam() {
        return transactionIdParam;
    }

    public void setTransactionIdParam(String transactionIdParam) {
        this.transactionIdParam = transactionIdParam;
    }

    private String transactionIdParam;
    /**
     * The getter sits above the field it reads; the field is declared further down, which Java
     * allows for instance members.
     */
    public AddressBean getAddressBean() { return addressBean; }

    public void setAddressBean(AddressBean addressBean) { this.addressBean = addressBean; }

    public String getRequestor() { return requestor; }

    public void setRequestor(String requestor) { this.requestor = requestor; }

    private String requestor;

    private String flowType;

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    private String vasField;
    private boolean isAadhaar;
    /**
     * Initialized to false rather than left null, so getHasMultipleConnection returns false, not
     * null, on a new bean.
     */
    private Boolean hasMultipleConnection = false;
    private OcrQrDataBean ocrQrDataBean;
    private AddressBean addressBean;
    private AVExemptBean avExemptBean;
    private NonAadhaarBean nonAadhaarBean;
    /**
     * No initializer, so it is null on a new bean until setCombinedJourney runs, or until resetAll
     * sets it to false on the object it is called on.
     */
    private Boolean isCombinedJourney;


    /**
     * Transient like every Bitmap and Uri field here. Java serialization leaves it out, and it
     * comes back null after deserialization.
     */
    private transient Bitmap postpaidImage;
    private boolean userDetailsDone;
    private String productType;
    private String connectionType;
    private String planType;
    private String simNumber;
    private boolean simInsertedFlag;
    /**
     * A boxed Long kept separately from the String createTxnId. createCopy copies both, and the
     * Long reads null until set.
     */
    private Long txnId;
    /**
     * Package-private, as are emailId, livephotoUri, customerName and the Uri fields. Classes in
     * this package can read and write them directly without the accessors.
     */
    String alternateNumber;
    private String imsiNumber;
    private String posDateTime;
    private String iccid;
    private String paymentMode;
    private String lapuNumber;
    private String customerType;
    String emailId;
    /**
     * Holds the list the caller passed in, not a copy, and is null until setFamilyDetailBeans is
     * called.
     */
    private List<FamilyDetailBean> familyDetailBeans;
    private boolean isEmailVerified;
    private String accountType;
    private String bankName;
    private String bankAccountNumber;
    private String branchNameAndAddress;
    private boolean activePayBank;
    private String hlrID;

    private boolean isRtvOtpVerified;
    private boolean isParentConsentVerified;
    private boolean isRepushCase;
    private String simCategory;

    private String numberAmountEncrypted;
    private String createTxnId;
    private boolean isRtvSuccess;
    private String status;
    private String cafNum;
    private String fastLaneDate;
    private String myPlanId;

    /**
     * Nested order data stored by reference. It is not transient, so it takes part in Java
     * serialization with the rest of the bean.
     */
    private SubOrderList subOrderList;
    private String orderType;

    private String customerOrderSubType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    public Double getP2pBalance() {
        return p2pBalance;
    }

    public void setP2pBalance(Double p2pBalance) {
        this.p2pBalance = p2pBalance;
    }

    public String getCustAuthDateTime() {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }
private  String p2pDuration;
    private String custAuthDateTime;

    public String getP2pDuration() {
        return p2pDuration;
    }

    public void setP2pDuration(String p2pDuration) {
        this.p2pDuration = p2pDuration;
    }


    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    private String uniqueDeviceCode;
    private String posAadharNumber;
    private String posResponseCode;
    private String posAgentName;
    private String uniqueId;
    private String custAuthCode;
    private String custDecCode;
    /**
     * A String rather than a Uri, so unlike the transient Uri fields it survives Java
     * serialization.
     */
    String livephotoUri;
    private String custDecDateTime;
    private String custValue;
    private String custClass;
    private String custType;

    private String saWatchId;
    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }









    /**
     * Copies eighteen fields from the argument into the shared bean returned by getInstance,
     * creating that bean first if none exists. The object the method is called on is not read or
     * changed. Fields outside the eighteen keep whatever the shared bean already held. For
     * example, if bean A has txnId 42 and the shared bean B has emailId set, the call returns B
     * with txnId 42 and B's own emailId untouched. A null argument throws NullPointerException at
     * the first getter.
     */
    public TransactionBean createCopy(TransactionBean transactionBean) {
        // This local has the same name as the static field and hides it within the method. From
        // here on, sInstance means the bean returned by getInstance.
        TransactionBean sInstance = getInstance();
        // Copies in order: the two transaction ids, product, connection, plan and customer types,
        // the user-details flag and flow type, then the number selection, SIM, plan id, request id
        // and plan dates. If the argument is the shared bean itself, each field is simply assigned
        // to itself.
        sInstance.setTxnId(transactionBean.getTxnId());
        sInstance.setCreateTxnId(transactionBean.getCreateTxnId());
        sInstance.setProductType(transactionBean.getProductType());
        sInstance.setConnectionType(transactionBean.getConnectionType());
        sInstance.setPlanType(transactionBean.getPlanType());
        sInstance.setCustomerType(transactionBean.getCustomerType());
        sInstance.setUserDetailsDone(transactionBean.isUserDetailsDone());
        sInstance.setFlowType(transactionBean.getFlowType());
        sInstance.setSelectedMSISDN(transactionBean.getSelectedMSISDN());
        sInstance.setNumberAmountEncrypted(transactionBean.getNumberAmountEncrypted());
        sInstance.setReserved(transactionBean.isReserved());
        sInstance.setNumberType(transactionBean.getNumberType());
        sInstance.setSimNumber(transactionBean.getSimNumber());
        sInstance.setMyPlanId(transactionBean.getMyPlanId());
        sInstance.setP2pRequestId(transactionBean.getP2pRequestId());
        sInstance.setMyPlanSummary(transactionBean.getMyPlanSummary());
        sInstance.setMyPlanSelectionDate(transactionBean.getMyPlanSelectionDate());
        sInstance.setNumberSelectionDate(transactionBean.getNumberSelectionDate());
        // Returns the shared bean, not the argument and not a new object.
        return sInstance;
    }
    /**
     * Only isCombinedJourney is cleared on this object; every other field keeps its value. Anyone
     * still holding the old shared reference keeps seeing that data. Only callers that go through
     * getInstance afterwards get a blank bean.
     */
    public void resetAll() {
        // Set on the object resetAll is called on, which may not be the shared bean, before the
        // shared reference is dropped.
        isCombinedJourney=false;
        // Writes the static field through this, so it has the same effect as setsInstance(null):
        // the next getInstance call constructs a new TransactionBean.
        this.sInstance = null;
        // Also calls reset and then resetReconnectionResult on the shared TocDetailBean.INSTANCE.
        // Skipping these would leave that object's state in place while this bean starts over.
        TocDetailBean.INSTANCE.reset();
        TocDetailBean.INSTANCE.resetReconnectionResult();
    }
    public String getCreateTxnId() {
        return createTxnId;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public String getCustAuthCode(){
        return custAuthCode;
    }
    public void setCustAuthCode(String custAuthCode){
        this.custAuthCode=custAuthCode;
    }
    public String getCustDecCode() {
        return custDecCode;
    }
    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }
    public String getCustDecDateTime(){
        return custDecDateTime;
    }
    public void setCustDecDateTime(String custDecDateTime){
        this.custDecDateTime=custDecDateTime;
    }
    public String getCustValue() {
        return custValue;
    }
    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }
    public String getCustClass(){
        return custClass;
    }
    public void setCustClass(String custClass){
        this.custClass=custClass;
    }
    public String getCustType(){
        return custType;
    }
    public void setCustType(String custType){
        this.custType=custType;
    }
    public String getLivephotoUri(){
        return livephotoUri;
    }
    public void setLivephotoUri(String livephotoUri){
        this.livephotoUri=livephotoUri;
    }
    public String getUniqueId() {
        return uniqueId;
    }
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Package-private like emailId, so classes in this package can set it without setCustomerName.
     */
    String customerName;

    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }
    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    /**
     * The primitive boolean getters here read false on a new bean; none of them is tied to any
     * other field.
     */
    public boolean isActivePayBank() {
        return activePayBank;
    }

    public boolean isRtvSuccess() {
        return isRtvSuccess;
    }

    public void setRtvSuccess(boolean rtvSuccess) {
        isRtvSuccess = rtvSuccess;
    }

    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public String getBranchNameAndAddress() {
        return branchNameAndAddress;
    }

    public void setBranchNameAndAddress(String branchNameAndAddress) {
        this.branchNameAndAddress = branchNameAndAddress;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    /**
     * Returns the stored list itself. Adding to or removing from it changes the bean's contents
     * directly, and the result is null if the list was never set.
     */
    public List<FamilyDetailBean> getFamilyDetailBeans() {
        return familyDetailBeans;
    }

    public void setFamilyDetailBeans(List<FamilyDetailBean> familyDetailBeans) {
        this.familyDetailBeans = familyDetailBeans;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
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

    /**
     * Returns the boxed value, so callers that unbox it before setTxnId has run get a
     * NullPointerException.
     */
    public Long getTxnId() {
        return txnId;
    }

    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    public boolean isSimInsertedFlag() {
        return simInsertedFlag;
    }

    public void setSimInsertedFlag(boolean simInsertedFlag) {
        this.simInsertedFlag = simInsertedFlag;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }

    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }
    public AVExemptBean getAvExemptBean() {
        return avExemptBean;
    }
    public void setAvExemptBean(AVExemptBean avExemptBean) {
        this.avExemptBean = avExemptBean;
    }
    /**
     * Stores the bitmap reference only. It is transient, so it is lost on Java serialization, and
     * it is independent of postpaidImageUri, which must be set separately.
     */
    public void setPostpaidImage(Bitmap imgBitmap) {
        this.postpaidImage = imgBitmap;
    }
    public Bitmap getPostpaidImage() {
        return this.postpaidImage;
    }

    /**
     * A primitive flag, false until setAadhaar is called. It is separate from the nested
     * NonAadhaarBean and AVExemptBean references, which are set on their own.
     */
    public boolean isAadhaar() {
        return isAadhaar;
    }

    public void setAadhaar(boolean  aadhar){
        this.isAadhaar = aadhar;
    }

    public String getVasField() {
        return vasField;
    }

    public void setVasField(String vasField) {
        this.vasField = vasField;
    }

    /**
     * Returns the boxed field, which is null on a new bean. Using it directly in an if or with the
     * ! operator before any set throws a NullPointerException.
     */
    public Boolean isCombinedJourney() {
        return isCombinedJourney;
    }
    /**
     * Reads the same field as isCombinedJourney; the two getters always return the same value.
     */
    public Boolean getCombinedJourney() {
        return isCombinedJourney;
    }

    public void setCombinedJourney(Boolean combinedJourney) {
        isCombinedJourney = combinedJourney;
    }

    public String getSfoCode() {
        return sfoCode;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    private String sfoCode;

    public String getPosAgentName() {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    /**
     * Copied by createCopy together with the selected number and its encrypted amount string.
     */
    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    private String numberType;

    /**
     * Returns false on a new bean because of the field initializer, unless a caller explicitly
     * sets null.
     */
    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }

    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public String getCafNum() {
        return cafNum;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    public OcrQrDataBean getOcrQrDataBean() {
        return ocrQrDataBean;
    }

    public void setOcrQrDataBean(OcrQrDataBean ocrQrDataBean) {
        this.ocrQrDataBean = ocrQrDataBean;
    }

    public boolean isRepushCase() {
        return isRepushCase;
    }

    public void setRepushCase(boolean repushCase) {
        isRepushCase = repushCase;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public boolean isParentConsentVerified() {
        return isParentConsentVerified;
    }

    public void setParentConsentVerified(boolean parentConsentVerified) {
        isParentConsentVerified = parentConsentVerified;
    }

    public boolean isRtvOtpVerified() {
        return isRtvOtpVerified;
    }

    public void setRtvOtpVerified(boolean rtvOtpVerified) {
        isRtvOtpVerified = rtvOtpVerified;
    }

    public String getSaWatchId() {
        return saWatchId;
    }

    public void setSaWatchId(String saWatchId) {
        this.saWatchId = saWatchId;
    }

    public String getHlrID() {
        return hlrID;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Boolean getFamilyConsent() {
        return familyConsent;
    }

    public void setFamilyConsent(Boolean familyConsent) {
        this.familyConsent = familyConsent;
    }

    /**
     * Initialized to false like hasMultipleConnection, so getFamilyConsent returns false rather
     * than null until it is set.
     */
    private Boolean familyConsent = false;

    public String getSimCategory() {
        return simCategory;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    /**
     * Not among the fields createCopy carries over, and resetAll does not clear it on the current
     * object.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;
    public String getCustomerOrderSubType() {
        return customerOrderSubType;
    }

    public void setCustomerOrderSubType(String customerOrderSubType) {
        this.customerOrderSubType = customerOrderSubType;
    }

    /**
     * Read and written by getNetworkType and setNetworkType further up; the field's position after
     * them has no effect in Java.
     */
    private String networkType;


    public SubOrderList getSubOrderList() {
        return subOrderList;
    }

    public void setSubOrderList(SubOrderList subOrderList) {
        this.subOrderList = subOrderList;
    }



    /**
     * Like most fields, it is not copied by createCopy, so a bean filled through createCopy keeps
     * the shared bean's earlier agentId.
     */
    private String agentId;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    //Of type Bitmap
    private transient Bitmap pwd_frnt_image_bitmap;
    /**
     * Each captured image pair is kept as transient Bitmap fields with matching transient Uri
     * fields further down. The two are set independently, so updating one does not update the
     * other.
     */
    private transient Bitmap pwd_back_image_bitmap;
    private transient Bitmap upload_front_poi_bitMap;
    private transient Bitmap upload_back_poi_bitMap;
    private transient Bitmap upload_front_corrospondance;
    private transient Bitmap upload_back_corrospandance;
    private transient Bitmap upload_live_phot_bitMap;
    private transient Bitmap upload_front_poa_bitMap;
    private transient Bitmap upload_back_poa_back;

    /**
     * Returns the stored bitmap object itself, not a copy, so any change made through the returned
     * reference affects what the bean holds.
     */
    public Bitmap getPwd_frnt_image_bitmap() {
        return pwd_frnt_image_bitmap;
    }

    public void setPwd_frnt_image_bitmap(Bitmap pwd_frnt_image_bitmap) {
        this.pwd_frnt_image_bitmap = pwd_frnt_image_bitmap;
    }

    public Bitmap getPwd_back_image_bitmap() {
        return pwd_back_image_bitmap;
    }

    public void setPwd_back_image_bitmap(Bitmap pwd_back_image_bitmap) {
        this.pwd_back_image_bitmap = pwd_back_image_bitmap;
    }

    public Bitmap getUpload_front_poi_bitMap() {
        return upload_front_poi_bitMap;
    }

    public void setUpload_front_poi_bitMap(Bitmap upload_front_poi_bitMap) {
        this.upload_front_poi_bitMap = upload_front_poi_bitMap;
    }

    public Bitmap getUpload_back_poi_bitMap() {
        return upload_back_poi_bitMap;
    }

    public void setUpload_back_poi_bitMap(Bitmap upload_back_poi_bitMap) {
        this.upload_back_poi_bitMap = upload_back_poi_bitMap;
    }

    public Bitmap getUpload_front_corrospondance() {
        return upload_front_corrospondance;
    }

    public void setUpload_front_corrospondance(Bitmap upload_front_corrospondance) {
        this.upload_front_corrospondance = upload_front_corrospondance;
    }

    public Bitmap getUpload_back_corrospandance() {
        return upload_back_corrospandance;
    }

    public void setUpload_back_corrospandance(Bitmap upload_back_corrospandance) {
        this.upload_back_corrospandance = upload_back_corrospandance;
    }

    public Bitmap getUpload_live_phot_bitMap() {
        return upload_live_phot_bitMap;
    }

    public void setUpload_live_phot_bitMap(Bitmap upload_live_phot_bitMap) {
        this.upload_live_phot_bitMap = upload_live_phot_bitMap;
    }

    public Bitmap getUpload_front_poa_bitMap() {
        return upload_front_poa_bitMap;
    }

    public void setUpload_front_poa_bitMap(Bitmap upload_front_poa_bitMap) {
        this.upload_front_poa_bitMap = upload_front_poa_bitMap;
    }

    public Bitmap getUpload_back_poa_back() {
        return upload_back_poa_back;
    }

    public void setUpload_back_poa_back(Bitmap upload_back_poa_back) {
        this.upload_back_poa_back = upload_back_poa_back;
    }

    /**
     * The visa images use their own bitmap fields and separate Uri fields, visa_foto_uri and
     * visa_foto_uri_back, set through their own setters.
     */
    public Bitmap getUpload_visa_foto_bitmap() {
        return upload_visa_foto_bitmap;
    }

    public void setUpload_visa_foto_bitmap(Bitmap upload_visa_foto_bitmap) {
        this.upload_visa_foto_bitmap = upload_visa_foto_bitmap;
    }

    /**
     * Transient like the other bitmaps, so it is null after a Java round trip even when
     * visa_foto_uri was set.
     */
    private transient Bitmap upload_visa_foto_bitmap;

    public Bitmap getUpload_visa_foto_bitmap_back() {
        return upload_visa_foto_bitmap_back;
    }

    public void setUpload_visa_foto_bitmap_back(Bitmap upload_visa_foto_bitmap_back) {
        this.upload_visa_foto_bitmap_back = upload_visa_foto_bitmap_back;
    }

    private transient Bitmap upload_visa_foto_bitmap_back;

    public Bitmap getUpload_referee_front_poi_bitMap() {
        return upload_referee_front_poi_bitMap;
    }

    public void setUpload_referee_front_poi_bitMap(Bitmap upload_referee_front_poi_bitMap) {
        this.upload_referee_front_poi_bitMap = upload_referee_front_poi_bitMap;
    }

    /**
     * The referee images mirror the customer's front and back images in separate fields, so
     * setting one set never touches the other.
     */
    private transient Bitmap upload_referee_front_poi_bitMap;

    public Bitmap getUpload_referee_back_poi_bitMap() {
        return upload_referee_back_poi_bitMap;
    }

    public void setUpload_referee_back_poi_bitMap(Bitmap upload_referee_back_poi_bitMap) {
        this.upload_referee_back_poi_bitMap = upload_referee_back_poi_bitMap;
    }

    private transient Bitmap upload_referee_back_poi_bitMap;

    public Bitmap getUpload_referee_front_poa_bitMap() {
        return upload_referee_front_poa_bitMap;
    }

    public void setUpload_referee_front_poa_bitMap(Bitmap upload_referee_front_poa_bitMap) {
        this.upload_referee_front_poa_bitMap = upload_referee_front_poa_bitMap;
    }

    private transient Bitmap upload_referee_front_poa_bitMap;

    public Bitmap getUpload_referee_back_poa_back() {
        return upload_referee_back_poa_back;
    }

    public void setUpload_referee_back_poa_back(Bitmap upload_referee_back_poa_back) {
        this.upload_referee_back_poa_back = upload_referee_back_poa_back;
    }

    private transient Bitmap upload_referee_back_poa_back;


    //URI's
    public Uri getPwdFrontImageUri() {
        return pwdFrontImageUri;
    }

    public void setPwdFrontImageUri(Uri pwdFrontImageUri) {
        this.pwdFrontImageUri = pwdFrontImageUri;
    }

    /**
     * Every Uri field is package-private and transient. Classes in this package can assign it
     * directly, and Java serialization leaves it out.
     */
    transient Uri pwdFrontImageUri;

    public Uri getPwdBackImageUri() {
        return pwdBackImageUri;
    }

    public void setPwdBackImageUri(Uri pwdBackImageUri) {
        this.pwdBackImageUri = pwdBackImageUri;
    }

    transient Uri pwdBackImageUri;
    /**
     * These Uri fields pair with the bitmap fields above by name. The bean keeps no link between a
     * Uri and its bitmap, so callers must set both.
     */
    transient Uri upcImageURI;
    transient Uri corporateImageURI;
    transient Uri upload_front_poi_uri;
    transient Uri upload_back_poi_uri;
    transient Uri upload_front_poa_uri;
    transient Uri upload_back_poa_uri;
    transient Uri corImageFrontUri;
    transient Uri corImageBackUri;
    transient Uri postpaidImageUri;
    transient Uri upload_referee_front_poi_uri;
    transient Uri upload_referee_back_poi_uri;
    transient Uri upload_referee_front_poa_uri;
    transient Uri upload_referee_back_poa_uri;

    /**
     * Only a transient Uri is kept for the reconnection image; no bitmap field goes with it.
     */
    transient Uri reconnectionURI;

    public Uri getReconnectionURI() {
        return reconnectionURI;
    }

    public void setReconnectionURI(Uri reconnectionURI) {
        this.reconnectionURI = reconnectionURI;
    }

    public Uri getVisa_foto_uri() {
        return visa_foto_uri;
    }

    public void setVisa_foto_uri(Uri visa_foto_uri) {
        this.visa_foto_uri = visa_foto_uri;
    }

    transient Uri visa_foto_uri;

    public Uri getVisa_foto_uri_back() {
        return visa_foto_uri_back;
    }

    public void setVisa_foto_uri_back(Uri visa_foto_uri_back) {
        this.visa_foto_uri_back = visa_foto_uri_back;
    }

    transient Uri visa_foto_uri_back;
    public Uri getUpcImageURI() {
        return upcImageURI;
    }

    public void setUpcImageURI(Uri upcImageURI) {
        this.upcImageURI = upcImageURI;
    }

    public Uri getCorporateImageURI() {
        return corporateImageURI;
    }

    public void setCorporateImageURI(Uri corporateImageURI) {
        this.corporateImageURI = corporateImageURI;
    }

    public Uri getUpload_front_poi_uri() {
        return upload_front_poi_uri;
    }

    public void setUpload_front_poi_uri(Uri upload_front_poi_uri) {
        this.upload_front_poi_uri = upload_front_poi_uri;
    }

    public Uri getUpload_back_poi_uri() {
        return upload_back_poi_uri;
    }

    public void setUpload_back_poi_uri(Uri upload_back_poi_uri) {
        this.upload_back_poi_uri = upload_back_poi_uri;
    }

    public Uri getUpload_front_poa_uri() {
        return upload_front_poa_uri;
    }

    public void setUpload_front_poa_uri(Uri upload_front_poa_uri) {
        this.upload_front_poa_uri = upload_front_poa_uri;
    }

    public Uri getUpload_back_poa_uri() {
        return upload_back_poa_uri;
    }

    public void setUpload_back_poa_uri(Uri upload_back_poa_uri) {
        this.upload_back_poa_uri = upload_back_poa_uri;
    }

    public Uri getCorImageFrontUri() {
        return corImageFrontUri;
    }

    public void setCorImageFrontUri(Uri corImageFrontUri) {
        this.corImageFrontUri = corImageFrontUri;
    }

    public Uri getCorImageBackUri() {
        return corImageBackUri;
    }

    public void setCorImageBackUri(Uri corImageBackUri) {
        this.corImageBackUri = corImageBackUri;
    }

    public Uri getPostpaidImageUri() {
        return postpaidImageUri;
    }

    /**
     * Separate from the postpaidImage bitmap: setting this Uri leaves the bitmap as it was, and
     * the reverse is also true.
     */
    public void setPostpaidImageUri(Uri postpaidImageUri) {
        this.postpaidImageUri = postpaidImageUri;
    }
    public Uri getUpload_referee_front_poi_uri() {
        return upload_referee_front_poi_uri;
    }

    public void setUpload_referee_front_poi_uri(Uri upload_referee_front_poi_uri) {
        this.upload_referee_front_poi_uri = upload_referee_front_poi_uri;
    }

    public Uri getUpload_referee_back_poi_uri() {
        return upload_referee_back_poi_uri;
    }

    public void setUpload_referee_back_poi_uri(Uri upload_referee_back_poi_uri) {
        this.upload_referee_back_poi_uri = upload_referee_back_poi_uri;
    }

    public Uri getUpload_referee_front_poa_uri() {
        return upload_referee_front_poa_uri;
    }

    public void setUpload_referee_front_poa_uri(Uri upload_referee_front_poa_uri) {
        this.upload_referee_front_poa_uri = upload_referee_front_poa_uri;
    }

    /**
     * Like every Uri getter, it returns null on a new bean and after deserialization, whatever was
     * set before.
     */
    public Uri getUpload_referee_back_poa_uri() {
        return upload_referee_back_poa_uri;
    }

    public void setUpload_referee_back_poa_uri(Uri upload_referee_back_poa_uri) {
        this.upload_referee_back_poa_uri = upload_referee_back_poa_uri;
    }
}
