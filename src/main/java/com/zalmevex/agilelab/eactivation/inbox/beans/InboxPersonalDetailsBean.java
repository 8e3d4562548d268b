package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.io.Serializable;

/**
 * This class declares no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field changes it, and older serialized instances then fail to
 * deserialize. Every non-transient field, including identity numbers, goes into the serialized
 * form.
 */
public class InboxPersonalDetailsBean implements Serializable {
    /**
     * adharNumber and pan are held as plain strings, with no masking or format check in this
     * class.
     */
    private String adharNumber;
    private String alternateNumber;
    private String baId;
    private String billType;
    private String billableId;
    private String billingAccountNumber;
    /**
     * bulkId holds a boolean, not an identifier. The request identifier string is kept separately
     * in bulkRequestId.
     */
    private boolean bulkId;
    private String bulkRequestId;
    private String bulkStatus;
    private boolean butterfly;
    private String caId;
    /**
     * All date fields here are unparsed strings, so any format rule depends on whoever sets them.
     */
    private String cafGenerationDate;
    private String cafNumber;
    private String collectionRejectReason;
    private String companyName;
    private boolean consolidatedBilling;
    private String createOrderStatus;
    private String createdDate;
    private String dob;
    private boolean editable;
    private String email;
    private String evRejectReason;
    private String existingNumCount;
    private String existingOperator;
    private String fatherFirstName;
    private String fatherLastName;
    private String fatherMiddleName;
    private String firstName;
    private char gender;
    private String incomeProofForm;
    private String interactionId;
    /**
     * This is a Boolean wrapper, so it can be null. Unboxing it in a condition, as in if
     * (getBaRepushCase()), throws NullPointerException when it was never set.
     */
    private Boolean isBaRepushCase;
    /**
     * isDraft, isEditable, isRepushCase and isRepushEnable are separate primitive fields. Each
     * defaults to false and is set only through its own setter.
     */
    private boolean isDraft;
    private boolean isEditable;
    /**
     * Like isBaRepushCase, this is a Boolean that stays null until set. Compare it with
     * Boolean.TRUE.equals(...) rather than unboxing it.
     */
    private Boolean isFetchBulk;
    private boolean isRepushCase;
    private boolean isRepushEnable;
    private boolean isbulkCancelledAllowed;
    private String lastName;
    private String middleName;
    /**
     * These connection counts are strings, so a caller must parse them before comparing or adding.
     * Null means the value was never set.
     */
    private String numberOfActiveConnections;
    private String orderFailureReason;
    private String organization;
    private String pan;
    private String periodicVerificationAddress;
    private String periodicVerificationDate;
    private String profession;
    private String reason;
    private String referenceAddress;
    private String referenceName;
    private String referenceNumber;
    private boolean repushEligible;
    private String reqeustId;
    private String servicesOpted;
    private String status;
    private String title;
    private String totalNumberOfConnections;
    private String transactionId;
    /**
     * txnId and transactionId are independent fields of different types. Setting one leaves the
     * other unchanged.
     */
    private InboxTransactionBean txnId;

    /**
     * This writes both editable and isEditable. It is the only method that writes either field, so
     * isEditable() and isCOCPEditable() agree whenever values arrive through it.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        this.isEditable = editable;
    }

    public String getAdharNumber() {
        return this.adharNumber;
    }

    public String getAlternateNumber() {
        return this.alternateNumber;
    }

    public String getBaId() {
        return this.baId;
    }

    /**
     * This may return null, so callers must not unbox the result without a check.
     */
    public Boolean getBaRepushCase() {
        return this.isBaRepushCase;
    }

    public String getBillType() {
        return this.billType;
    }

    public String getBillableId() {
        return this.billableId;
    }

    public String getBillingAccountNumber() {
        return this.billingAccountNumber;
    }

    public String getBulkRequestId() {
        return this.bulkRequestId;
    }

    public String getBulkStatus() {
        return this.bulkStatus;
    }

    public String getCaId() {
        return this.caId;
    }

    public String getCafGenerationDate() {
        return this.cafGenerationDate;
    }

    public String getCafNumber() {
        return this.cafNumber;
    }

    public String getCollectionRejectReason() {
        return this.collectionRejectReason;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getCreateOrderStatus() {
        return this.createOrderStatus;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDob() {
        return this.dob;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEvRejectReason() {
        return this.evRejectReason;
    }

    public String getExistingNumCount() {
        return this.existingNumCount;
    }

    public String getExistingOperator() {
        return this.existingOperator;
    }

    public String getFatherFirstName() {
        return this.fatherFirstName;
    }

    public String getFatherLastName() {
        return this.fatherLastName;
    }

    public String getFatherMiddleName() {
        return this.fatherMiddleName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public char getGender() {
        return this.gender;
    }

    public String getIncomeProofForm() {
        return this.incomeProofForm;
    }

    public String getInteractionId() {
        return this.interactionId;
    }

    /**
     * This returns the wrapper as stored, which can be null.
     */
    public Boolean getIsFetchBulk() {
        return this.isFetchBulk;
    }

    /**
     * This returns a primitive that is unrelated to isBaRepushCase and isRepushEnable. Changing
     * one of those does not change it.
     */
    public boolean getIsRepushCase() {
        return this.isRepushCase;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getNumberOfActiveConnections() {
        return this.numberOfActiveConnections;
    }

    public String getOrderFailureReason() {
        return this.orderFailureReason;
    }

    public String getOrganization() {
        return this.organization;
    }

    public String getPan() {
        return this.pan;
    }

    public String getPeriodicVerificationAddress() {
        return this.periodicVerificationAddress;
    }

    public String getPeriodicVerificationDate() {
        return this.periodicVerificationDate;
    }

    public String getProfession() {
        return this.profession;
    }

    public String getReason() {
        return this.reason;
    }

    public String getReferenceAddress() {
        return this.referenceAddress;
    }

    public String getReferenceName() {
        return this.referenceName;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public String getReqeustId() {
        return this.reqeustId;
    }

    public String getServicesOpted() {
        return this.servicesOpted;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotalNumberOfConnections() {
        return this.totalNumberOfConnections;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public InboxTransactionBean getTxnId() {
        return this.txnId;
    }

    public boolean isBulkId() {
        return this.bulkId;
    }

    public boolean isButterfly() {
        return this.butterfly;
    }

    /**
     * This reads isEditable, while isEditable() reads editable. The two match only because
     * setEditable writes both.
     */
    public boolean isCOCPEditable() {
        return this.isEditable;
    }

    public boolean isConsolidatedBilling() {
        return this.consolidatedBilling;
    }

    public boolean isDraft() {
        return this.isDraft;
    }

    /**
     * This reads the editable field, not isEditable.
     */
    public boolean isEditable() {
        return this.editable;
    }

    public boolean isIsbulkCancelledAllowed() {
        return this.isbulkCancelledAllowed;
    }

    public boolean isRepushEligible() {
        return this.repushEligible;
    }

    public boolean isRepushEnable() {
        return this.isRepushEnable;
    }

    public void setAdharNumber(String adharNumber2) {
        this.adharNumber = adharNumber2;
    }

    public void setAlternateNumber(String alternateNumber2) {
        this.alternateNumber = alternateNumber2;
    }

    public void setBaId(String baId2) {
        this.baId = baId2;
    }

    public void setBaRepushCase(Boolean isBaRepushCase2) {
        this.isBaRepushCase = isBaRepushCase2;
    }

    public void setBillType(String billType2) {
        this.billType = billType2;
    }

    public void setBillableId(String billableId2) {
        this.billableId = billableId2;
    }

    public void setBillingAccountNumber(String billingAccountNumber2) {
        this.billingAccountNumber = billingAccountNumber2;
    }

    public void setBulkId(boolean bulkId2) {
        this.bulkId = bulkId2;
    }

    public void setBulkRequestId(String bulkRequestId2) {
        this.bulkRequestId = bulkRequestId2;
    }

    public void setBulkStatus(String bulkStatus2) {
        this.bulkStatus = bulkStatus2;
    }

    public void setButterfly(boolean butterfly2) {
        this.butterfly = butterfly2;
    }

    public void setCaId(String caId2) {
        this.caId = caId2;
    }

    public void setCafGenerationDate(String cafGenerationDate2) {
        this.cafGenerationDate = cafGenerationDate2;
    }

    public void setCafNumber(String cafNumber2) {
        this.cafNumber = cafNumber2;
    }

    public void setCollectionRejectReason(String collectionRejectReason2) {
        this.collectionRejectReason = collectionRejectReason2;
    }

    public void setCompanyName(String companyName2) {
        this.companyName = companyName2;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling2) {
        this.consolidatedBilling = consolidatedBilling2;
    }

    public void setCreateOrderStatus(String createOrderStatus2) {
        this.createOrderStatus = createOrderStatus2;
    }

    public void setCreatedDate(String createdDate2) {
        this.createdDate = createdDate2;
    }

    public void setDob(String dob2) {
        this.dob = dob2;
    }

    /**
     * This writes the isDraft field that isDraft() reads.
     */
    public void setDraft(boolean draft) {
        this.isDraft = draft;
    }

    public void setEmail(String email2) {
        this.email = email2;
    }

    public void setEvRejectReason(String evRejectReason2) {
        this.evRejectReason = evRejectReason2;
    }

    public void setExistingNumCount(String existingNumCount2) {
        this.existingNumCount = existingNumCount2;
    }

    public void setExistingOperator(String existingOperator2) {
        this.existingOperator = existingOperator2;
    }

    public void setFatherFirstName(String fatherFirstName2) {
        this.fatherFirstName = fatherFirstName2;
    }

    public void setFatherLastName(String fatherLastName2) {
        this.fatherLastName = fatherLastName2;
    }

    public void setFatherMiddleName(String fatherMiddleName2) {
        this.fatherMiddleName = fatherMiddleName2;
    }

    public void setFirstName(String firstName2) {
        this.firstName = firstName2;
    }

    public void setGender(char gender2) {
        this.gender = gender2;
    }

    public void setIncomeProofForm(String incomeProofForm2) {
        this.incomeProofForm = incomeProofForm2;
    }

    public void setInteractionId(String interactionId2) {
        this.interactionId = interactionId2;
    }

    public void setIsFetchBulk(Boolean isFetchBulk2) {
        this.isFetchBulk = isFetchBulk2;
    }

    public void setIsRepushCase(boolean isRepushCase2) {
        this.isRepushCase = isRepushCase2;
    }

    public void setIsbulkCancelledAllowed(boolean isbulkCancelledAllowed2) {
        this.isbulkCancelledAllowed = isbulkCancelledAllowed2;
    }

    public void setLastName(String lastName2) {
        this.lastName = lastName2;
    }

    public void setMiddleName(String middleName2) {
        this.middleName = middleName2;
    }

    public void setNumberOfActiveConnections(String numberOfActiveConnections2) {
        this.numberOfActiveConnections = numberOfActiveConnections2;
    }

    public void setOrderFailureReason(String orderFailureReason2) {
        this.orderFailureReason = orderFailureReason2;
    }

    public void setOrganization(String organization2) {
        this.organization = organization2;
    }

    public void setPan(String pan2) {
        this.pan = pan2;
    }

    public void setPeriodicVerificationAddress(String periodicVerificationAddress2) {
        this.periodicVerificationAddress = periodicVerificationAddress2;
    }

    public void setPeriodicVerificationDate(String periodicVerificationDate2) {
        this.periodicVerificationDate = periodicVerificationDate2;
    }

    public void setProfession(String profession2) {
        this.profession = profession2;
    }

    public void setReason(String reason2) {
        this.reason = reason2;
    }

    public void setReferenceAddress(String referenceAddress2) {
        this.referenceAddress = referenceAddress2;
    }

    public void setReferenceName(String referenceName2) {
        this.referenceName = referenceName2;
    }

    public void setReferenceNumber(String referenceNumber2) {
        this.referenceNumber = referenceNumber2;
    }

    public void setRepushEligible(boolean repushEligible2) {
    }

    public void setRepushEnable(boolean repushEnable) {
        this.isRepushEnable = repushEnable;
    }

    public void setReqeustId(String reqeustId2) {
        this.reqeustId = reqeustId2;
    }

    public void setServicesOpted(String servicesOpted2) {
        this.servicesOpted = servicesOpted2;
    }

    public void setStatus(String status2) {
        this.status = status2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setTotalNumberOfConnections(String totalNumberOfConnections2) {
        this.totalNumberOfConnections = totalNumberOfConnections2;
    }

    public void setTransactionId(String transactionId2) {
        this.transactionId = transactionId2;
    }

    public void setTxnId(InboxTransactionBean txnId2) {
        this.txnId = txnId2;
    }
}
