/*
 * Holds a customer's personal and billing details as plain fields, each read and written through
 * its own getter or setter with no validation, conversion or cross-field logic. Most values are
 * strings, including dates, counts and identifiers; age is an Integer, gender a char, and three
 * flags are booleans. Nothing links related fields: setting dob does not touch dobPresent, and no
 * setter derives age. No equals or hashCode is defined, so comparisons are by identity.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm.bean;

import java.io.Serializable;

public class PersonalDetailsBean implements Serializable {

    /**
     * A primitive, so it reads false until setConsolidatedBilling(true) is called; there is no
     * unset state.
     */
    private boolean consolidatedBilling;

    private String adharNumber;
    /**
     * A boxed Integer, so it is null until set; unboxing getAge() into an int before then throws a
     * NullPointerException.
     */
    private Integer age;
    private String alternateNumber;

    private String billedId;

    private String billType;

    private String callingPartyNumber;

    private String country;

    /**
     * Created and modified dates are kept as strings, so any format is accepted and no ordering
     * between them is checked.
     */
    private String createdDate;

    /**
     * Stored independently of dobPresent, so the two can disagree, for example a non-null dob
     * while dobPresent is still false.
     */
    private String dob;

    private String email;

    private String existingNumber;

    /**
     * A String rather than a number, so a caller needing a count must parse it and handle null or
     * non-numeric text.
     */
    private String existingNumCount;

    private String existingOperator;

    private String fatherFirstName;

    private String fatherLastName;


    private String fatherMiddleName;


    private String firstName;


    /**
     * Defaults to the char value zero when never set.
     */
    private char gender;


    private String lastName;


    private String middleName;


    private String modifiedDate;


    private String pan;


    private String profession;


    private String title;


    private String parentId;


    private String parentMsisdn;


    private String referenceAddress;


    private String referenceName;


    private String referenceNumber;


    private String gstCode;


    private String stateCode;


    private String customerRank;


    /**
     * Defaults to false and is not updated by setDob.
     */
    private boolean dobPresent;

    private String incomeProofForm;


    /**
     * Defaults to false until setQrCodeScanned(true); nothing else in the bean reads it.
     */
    private boolean qrCodeScanned;

    /**
     * Returns the stored reference as is; null until setAdharNumber is called.
     */
    public String getAdharNumber() {
        return adharNumber;
    }

    public Integer getAge() {
        return age;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getBillType() {
        return billType;
    }

    public String getBilledId() {
        return billedId;
    }

    public String getCallingPartyNumber() {
        return callingPartyNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getExistingNumCount() {
        return existingNumCount;
    }

    public String getExistingNumber() {
        return existingNumber;
    }

    public String getExistingOperator() {
        return existingOperator;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public String getFatherMiddleName() {
        return fatherMiddleName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the char value zero if setGender was never called.
     */
    public char getGender() {
        return gender;
    }

    public String getGstCode() {
        return gstCode;
    }

    public String getIncomeProofForm() {
        return incomeProofForm;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPan() {
        return pan;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public String getProfession() {
        return profession;
    }

    public String getReferenceAddress() {
        return referenceAddress;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isConsolidatedBilling() {
        return consolidatedBilling;
    }

    public boolean isDobPresent() {
        return dobPresent;
    }

    public boolean isQrCodeScanned() {
        return qrCodeScanned;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    /**
     * Accepts null, which puts age back into its unset state.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public void setCallingPartyNumber(String callingPartyNumber) {
        this.callingPartyNumber = callingPartyNumber;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Does not check the format and does not update dobPresent or age.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDobPresent(boolean dobPresent) {
        this.dobPresent = dobPresent;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The count is taken as text; nothing checks it against existingNumber.
     */
    public void setExistingNumCount(String existingNumCount) {
        this.existingNumCount = existingNumCount;
    }

    public void setExistingNumber(String existingNumber) {
        this.existingNumber = existingNumber;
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
     * Any char is accepted; no set of allowed codes is enforced here.
     */
    public void setGender(char gender) {
        this.gender = gender;
    }

    public void setGstCode(String gstCode) {
        this.gstCode = gstCode;
    }

    public void setIncomeProofForm(String incomeProofForm) {
        this.incomeProofForm = incomeProofForm;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Only changes the flag; no other field reacts.
     */
    public void setQrCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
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

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
