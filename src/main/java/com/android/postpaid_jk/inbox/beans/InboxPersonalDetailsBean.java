/*
 * Holds one inbox record's customer details as a plain serializable bean: identity and name
 * fields, contact and billing choices, reference and existing-operator data, gender, several
 * boolean flags, an interaction id and a linked InboxTransactionBean. Each property is a private
 * field behind a getter and setter that only store or return the value, with no validation,
 * copying or derived state, so callers may fill and read fields in any order. Implementing
 * Serializable lets instances go through Java serialization as long as every field value they hold
 * can be serialized.
 */
package com.android.postpaid_jk.inbox.beans;


import com.zalmevex.agilelab.eactivation.inbox.beans.InboxTransactionBean;
import java.io.Serializable;

public class InboxPersonalDetailsBean implements Serializable {
    private String title;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Date of birth kept as a String; no format is parsed or checked here, so whatever text the
     * caller sets is returned unchanged.
     */
    private String dob;
    private String adharNumber;
    private String alternateNumber;
    private String pan;
    private String email;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    private String billType;
    /**
     * Primitive flag, so a bean whose setter was never called reports false rather than null; the
     * same holds for butterfly, editable, isRepushEligible and isbulkCancelledAllowed.
     */
    private boolean consolidatedBilling;
    private String profession;
    private String incomeProofForm;
    private String referenceName;
    private String referenceNumber;
    private String referenceAddress;
    private String existingOperator;
    /**
     * A count kept as text, not a number; nothing here parses it, so a non-numeric value is stored
     * and returned as given.
     */
    private String existingNumCount;
    private char gender;
    private boolean butterfly;

    /**
     * The getter shares its name with the field declared further down; Java lets a method body use
     * a field declared later in the class.
     */
    public boolean isRepushEligible() {
        return isRepushEligible;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * needing this.
     */
    public void setRepushEligible(boolean repushEligible) {
        isRepushEligible = repushEligible;
    }

    private boolean isRepushEligible;
    private boolean editable;
    private boolean isbulkCancelledAllowed;

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    private String interactionId;
    /**
     * Despite its name, this holds a whole InboxTransactionBean object rather than an id string,
     * and the getter and setter pass the same reference through.
     */
    private InboxTransactionBean txnId;

    /**
     * The doubled is prefix comes from the field name isbulkCancelledAllowed, so callers have to
     * use this exact method name.
     */
    public boolean isIsbulkCancelledAllowed() {
        return isbulkCancelledAllowed;
    }

    public void setIsbulkCancelledAllowed(boolean isbulkCancelledAllowed) {
        this.isbulkCancelledAllowed = isbulkCancelledAllowed;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public char getGender() {
        return gender;
    }

    public void setGender(char gender) {
        this.gender = gender;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public boolean isConsolidatedBilling() {
        return consolidatedBilling;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIncomeProofForm() {
        return incomeProofForm;
    }

    public void setIncomeProofForm(String incomeProofForm) {
        this.incomeProofForm = incomeProofForm;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceAddress() {
        return referenceAddress;
    }

    public void setReferenceAddress(String referenceAddress) {
        this.referenceAddress = referenceAddress;
    }

    public String getExistingOperator() {
        return existingOperator;
    }

    public void setExistingOperator(String existingOperator) {
        this.existingOperator = existingOperator;
    }

    public String getExistingNumCount() {
        return existingNumCount;
    }

    public void setExistingNumCount(String existingNumCount) {
        this.existingNumCount = existingNumCount;
    }

    public boolean isButterfly() {
        return butterfly;
    }

    public void setButterfly(boolean butterfly) {
        this.butterfly = butterfly;
    }

    public InboxTransactionBean getTxnId() {
        return txnId;
    }

    /**
     * Stores the reference as given, including null; later changes made to that transaction object
     * through other references show through this bean.
     */
    public void setTxnId(InboxTransactionBean txnId) {
        this.txnId = txnId;
    }
}
