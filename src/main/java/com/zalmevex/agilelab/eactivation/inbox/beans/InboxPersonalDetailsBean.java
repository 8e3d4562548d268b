/*
 * Holds one inbox entry's personal, billing, bulk, repush and status data as plain fields, mostly
 * with one getter and one setter each and no checks or conversion. It implements Serializable, so
 * Java serialization writes the whole record, including the nested InboxTransactionBean in txnId,
 * and succeeds only if every held value is serializable. Ten flags are primitive booleans that
 * read false until set, while isBaRepushCase and isFetchBulk are Boolean objects that read null
 * until set. The one coupled pair is editable and isEditable: setEditable writes both, and
 * isEditable() and isCOCPEditable() each read one of them.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.io.Serializable;

public class InboxPersonalDetailsBean implements Serializable {
    private String adharNumber;
    private String alternateNumber;
    private String baId;
    private String billType;
    private String billableId;
    private String billingAccountNumber;
    /**
     * A true/false flag, not an identifier; the identifier text is kept separately in
     * bulkRequestId.
     */
    private boolean bulkId;
    private String bulkRequestId;
    private String bulkStatus;
    private boolean butterfly;
    private String caId;
    /**
     * Dates such as cafGenerationDate, createdDate, dob and periodicVerificationDate are stored as
     * text in whatever format the setter receives; none is parsed or checked.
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
    /**
     * Primitive char, so it holds the zero character until setGender runs and has no null value to
     * mark it as unset.
     */
    private char gender;
    private String incomeProofForm;
    private String interactionId;
    /**
     * Boolean object rather than boolean, so it has three states: null until set, then true or
     * false; unboxing it while null throws NullPointerException.
     */
    private Boolean isBaRepushCase;
    /**
     * Read by isDraft() and written by setDraft(), so under JavaBeans naming its property name is
     * draft, not isDraft.
     */
    private boolean isDraft;
    /**
     * Mirrors editable; both are written together by setEditable, and this copy is the one
     * isCOCPEditable() returns.
     */
    private boolean isEditable;
    /**
     * Like isBaRepushCase, a Boolean that stays null until setIsFetchBulk is called.
     */
    private Boolean isFetchBulk;
    private boolean isRepushCase;
    private boolean isRepushEnable;
    private boolean isbulkCancelledAllowed;
    private String lastName;
    private String middleName;
    /**
     * Connection counts here and in totalNumberOfConnections and existingNumCount are kept as
     * text, so any arithmetic needs parsing, and text that is not a number fails there.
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
    /**
     * Plain text value, independent of txnId; setting one never changes the other.
     */
    private String transactionId;
    /**
     * Nested bean held by reference; since this class is Serializable, this value must also be
     * serializable when the record is written, or writing throws NotSerializableException.
     */
    private InboxTransactionBean txnId;

    /**
     * Writes the same value to editable and isEditable so that isEditable() and isCOCPEditable()
     * agree; no other method here writes either field. For example, setEditable(false) makes both
     * readers return false.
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
     * Returns the Boolean as stored, possibly null; callers assigning it to a primitive boolean
     * must check for null first. Under JavaBeans naming this pair forms the property baRepushCase,
     * while the field is named isBaRepushCase.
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

    /**
     * Returns the zero character if setGender has never been called.
     */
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
     * May return null; under JavaBeans naming the property is isFetchBulk, matching the field.
     */
    public Boolean getIsFetchBulk() {
        return this.isFetchBulk;
    }

    /**
     * Uses the get prefix on a primitive boolean, which JavaBeans also accepts, so the property is
     * isRepushCase rather than repushCase.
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

    /**
     * Reads the boolean bulkId flag; the bulk request text comes from getBulkRequestId.
     */
    public boolean isBulkId() {
        return this.bulkId;
    }

    public boolean isButterfly() {
        return this.butterfly;
    }

    /**
     * Reads isEditable, which setEditable keeps equal to editable. JavaBeans decapitalization
     * leaves a name whose first two letters are capitals as it is, so this getter exposes a
     * read-only property named COCPEditable.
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
     * Reads editable, the other half of the pair written by setEditable; isCOCPEditable reads
     * isEditable instead.
     */
    public boolean isEditable() {
        return this.editable;
    }

    /**
     * The doubled prefix means the JavaBeans property is isbulkCancelledAllowed, matching the
     * field name.
     */
    public boolean isIsbulkCancelledAllowed() {
        return this.isbulkCancelledAllowed;
    }

    public boolean isRepushEligible() {
        return this.repushEligible;
    }

    /**
     * Reads the field isRepushEnable; paired with setRepushEnable, the property name is
     * repushEnable.
     */
    public boolean isRepushEnable() {
        return this.isRepushEnable;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setBaId(String baId) {
        this.baId = baId;
    }

    /**
     * Accepts null, which returns the flag to its unset state.
     */
    public void setBaRepushCase(Boolean isBaRepushCase) {
        this.isBaRepushCase = isBaRepushCase;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillableId(String billableId) {
        this.billableId = billableId;
    }

    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    /**
     * Sets only the flag; bulkRequestId and bulkStatus are left as they are.
     */
    public void setBulkId(boolean bulkId) {
        this.bulkId = bulkId;
    }

    public void setBulkRequestId(String bulkRequestId) {
        this.bulkRequestId = bulkRequestId;
    }

    public void setBulkStatus(String bulkStatus) {
        this.bulkStatus = bulkStatus;
    }

    public void setButterfly(boolean butterfly) {
        this.butterfly = butterfly;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public void setCafGenerationDate(String cafGenerationDate) {
        this.cafGenerationDate = cafGenerationDate;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCollectionRejectReason(String collectionRejectReason) {
        this.collectionRejectReason = collectionRejectReason;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public void setCreateOrderStatus(String createOrderStatus) {
        this.createOrderStatus = createOrderStatus;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Writes isDraft; together with isDraft() this forms the draft property.
     */
    public void setDraft(boolean draft) {
        this.isDraft = draft;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEvRejectReason(String evRejectReason) {
        this.evRejectReason = evRejectReason;
    }

    public void setExistingNumCount(String existingNumCount) {
        this.existingNumCount = existingNumCount;
    }

    public void setExistingOperator(String existingOperator) {
        this.existingOperator = existingOperator;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Any char is accepted; no set of gender codes is checked.
     */
    public void setGender(char gender) {
        this.gender = gender;
    }

    public void setIncomeProofForm(String incomeProofForm) {
        this.incomeProofForm = incomeProofForm;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Accepts null as well as true or false.
     */
    public void setIsFetchBulk(Boolean isFetchBulk) {
        this.isFetchBulk = isFetchBulk;
    }

    /**
     * Changes only isRepushCase; isRepushEnable and isBaRepushCase are separate fields with their
     * own setters.
     */
    public void setIsRepushCase(boolean isRepushCase) {
        this.isRepushCase = isRepushCase;
    }

    public void setIsbulkCancelledAllowed(boolean isbulkCancelledAllowed) {
        this.isbulkCancelledAllowed = isbulkCancelledAllowed;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNumberOfActiveConnections(String numberOfActiveConnections) {
        this.numberOfActiveConnections = numberOfActiveConnections;
    }

    public void setOrderFailureReason(String orderFailureReason) {
        this.orderFailureReason = orderFailureReason;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPeriodicVerificationAddress(String periodicVerificationAddress) {
        this.periodicVerificationAddress = periodicVerificationAddress;
    }

    public void setPeriodicVerificationDate(String periodicVerificationDate) {
        this.periodicVerificationDate = periodicVerificationDate;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReferenceAddress(String referenceAddress) {
        this.referenceAddress = referenceAddress;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setRepushEligible(boolean repushEligible) {
    }

    /**
     * Writes the isRepushEnable field, the one read by isRepushEnable().
     */
    public void setRepushEnable(boolean repushEnable) {
        this.isRepushEnable = repushEnable;
    }

    public void setReqeustId(String reqeustId) {
        this.reqeustId = reqeustId;
    }

    public void setServicesOpted(String servicesOpted) {
        this.servicesOpted = servicesOpted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNumberOfConnections(String totalNumberOfConnections) {
        this.totalNumberOfConnections = totalNumberOfConnections;
    }

    /**
     * Replaces only the text id; the InboxTransactionBean in txnId is left untouched.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Keeps the reference passed in, so later changes to that object are visible through getTxnId;
     * passing null clears it.
     */
    public void setTxnId(InboxTransactionBean txnId) {
        this.txnId = txnId;
    }
}
