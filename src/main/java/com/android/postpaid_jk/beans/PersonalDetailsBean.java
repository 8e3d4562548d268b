package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The Class PersonalDetailsBean.
 */
public class PersonalDetailsBean implements Serializable {

    /**
     * Timestamps are kept as text; nothing here parses them or checks that modifiedDate is not
     * earlier than createdDate, so whatever format the caller sets is passed on unchanged.
     */
    private String createdDate;
    private String modifiedDate;
    private String customerRank;
    /**
     * Identity numbers are stored exactly as given, so any spaces, separators or leading zeros
     * survive; no length or checksum rule is applied here.
     */
    private String adharNumber;
    private String pan;
    /**
     * Each alternate number field (this one and the mobile, home and business ones below) is
     * separate storage; setting one never fills or clears another.
     */
    private String alternateNumber;
    private String callingPartyNumber;
    /**
     * The primary, secondary and plain reference numbers are three independent values; nothing
     * here derives one from another or removes duplicates.
     */
    private String primaryReferenceNumber;
    private String secondaryReferenceNumber;
    private String referenceNumber;
    /**
     * Held by reference: the getter returns this same list and the setter keeps the caller's list,
     * so changes made on either side are visible to both. Null until set.
     */
    private List<String> otherReferenceNumbers;
    private String billedId;
    private String billType;
    /**
     * Plain flag defaulting to false; it is not derived from billType or billedId.
     */
    private boolean consolidatedBilling;

    /**
     * Customer and father names are stored as separate parts; no full name is assembled here, so
     * joining and spacing are up to callers.
     */
    private String title;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private String nationality;
    private String fatherFirstName;
    private String fatherMiddleName;
    private String fatherLastName;
    /**
     * Boxed, so it stays null until set; assigning getAge() to an int while it is unset throws
     * NullPointerException.
     */
    private Integer age;
    private char gender;
    /**
     * Kept as text with no parsing; setting it does not touch dobPresent or age, which are set
     * separately.
     */
    private String dob;
    private String gstCode;
    private String stateCode;
    private String country;

    /**
     * Stored apart from alternateNumber; nothing here links the relation type to a particular
     * number.
     */
    private String alternateNumberRelationType;
    /**
     * parentMsisdn and parentId (below) are independent fields; setting one does not change the
     * other.
     */
    private String parentMsisdn;

    /**
     * Income values are text, so any numeric comparison or total needs the caller to parse them
     * first.
     */
    private String familyYIncome;
    private String individualYIncome;
    private String incomeProofForm;
    private String profession;
    private String referenceName;
    private String referenceAddress;

    /**
     * Count held as a String, not a number, and not kept in step with existingNumber or with the
     * size of operatorListCount.
     */
    private String existingNumCount;
    private String existingNumber;
    private String existingOperator;
    /**
     * Defaults to false and only its setter changes it, so it can disagree with whether dob is
     * actually set.
     */
    private boolean dobPresent;
    private String mobileAlternateNumber;
    private String homeAlternateNumber;
    private String businessAlternateNumber;
    private String reasonForMultipleCon;
    private String parentId;
    /**
     * The field is named isPWD, but the accessors are isPWD() and setPWD(boolean), so bean-style
     * introspection sees a property called PWD.
     */
    private boolean isPWD;
    /**
     * Declared as HashMap, so the setter accepts only HashMap instances; held by reference like
     * otherReferenceNumbers, so the caller and this bean share one map.
     */
    private HashMap<String, String> operatorListCount;
    private boolean qrCodeScanned;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getCustomerRank() {
        return customerRank;
    }

    public void setCustomerRank(String customerRank) {
        this.customerRank = customerRank;
    }

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getCallingPartyNumber() {
        return callingPartyNumber;
    }

    public void setCallingPartyNumber(String callingPartyNumber) {
        this.callingPartyNumber = callingPartyNumber;
    }

    public String getPrimaryReferenceNumber() {
        return primaryReferenceNumber;
    }

    public void setPrimaryReferenceNumber(String primaryReferenceNumber) {
        this.primaryReferenceNumber = primaryReferenceNumber;
    }

    public String getSecondaryReferenceNumber() {
        return secondaryReferenceNumber;
    }

    public void setSecondaryReferenceNumber(String secondaryReferenceNumber) {
        this.secondaryReferenceNumber = secondaryReferenceNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public List<String> getOtherReferenceNumbers() {
        return otherReferenceNumbers;
    }

    public void setOtherReferenceNumbers(List<String> otherReferenceNumbers) {
        this.otherReferenceNumbers = otherReferenceNumbers;
    }

    public String getBilledId() {
        return billedId;
    }

    public void setBilledId(String billedId) {
        this.billedId = billedId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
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

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public char getGender() {
        return gender;
    }

    public void setGender(char gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGstCode() {
        return gstCode;
    }

    public void setGstCode(String gstCode) {
        this.gstCode = gstCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAlternateNumberRelationType() {
        return alternateNumberRelationType;
    }

    public void setAlternateNumberRelationType(String alternateNumberRelationType) {
        this.alternateNumberRelationType = alternateNumberRelationType;
    }

    public String getParentMsisdn() {
        return parentMsisdn;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public boolean isConsolidatedBilling() {
        return consolidatedBilling;
    }

    public void setConsolidatedBilling(boolean consolidatedBilling) {
        this.consolidatedBilling = consolidatedBilling;
    }

    public String getFamilyYIncome() {
        return familyYIncome;
    }

    public void setFamilyYIncome(String familyYIncome) {
        this.familyYIncome = familyYIncome;
    }

    public String getIndividualYIncome() {
        return individualYIncome;
    }

    public void setIndividualYIncome(String individualYIncome) {
        this.individualYIncome = individualYIncome;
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

    public String getReferenceAddress() {
        return referenceAddress;
    }

    public void setReferenceAddress(String referenceAddress) {
        this.referenceAddress = referenceAddress;
    }


    public String getExistingNumCount() {
        return existingNumCount;
    }

    public void setExistingNumCount(String existingNumCount) {
        this.existingNumCount = existingNumCount;
    }

    public String getExistingOperator() {
        return existingOperator;
    }

    public void setExistingOperator(String existingOperator) {
        this.existingOperator = existingOperator;
    }

    public String getExistingNumber() {
        return existingNumber;
    }

    public void setExistingNumber(String existingNumber) {
        this.existingNumber = existingNumber;
    }

    public boolean isDobPresent() {
        return dobPresent;
    }

    public void setDobPresent(boolean dobPresent) {
        this.dobPresent = dobPresent;
    }

    public String getMobileAlternateNumber() {
        return mobileAlternateNumber;
    }

    public void setMobileAlternateNumber(String mobileAlternateNumber) {
        this.mobileAlternateNumber = mobileAlternateNumber;
    }

    public String getHomeAlternateNumber() {
        return homeAlternateNumber;
    }

    public void setHomeAlternateNumber(String homeAlternateNumber) {
        this.homeAlternateNumber = homeAlternateNumber;
    }

    public String getBusinessAlternateNumber() {
        return businessAlternateNumber;
    }

    public void setBusinessAlternateNumber(String businessAlternateNumber) {
        this.businessAlternateNumber = businessAlternateNumber;
    }


    public boolean isPWD() {
        return isPWD;
    }

    /**
     * Writes the isPWD field; the capitalised parameter name does not shadow the field, so no this
     * prefix is needed.
     */
    public void setPWD(boolean PWD) {
        isPWD = PWD;
    }

    /**
     * Accessor names say ReasonForMultipleConnection while the field is reasonForMultipleCon, so
     * tools that map by field name and tools that map by accessor name use different keys for the
     * same value.
     */
    public String getReasonForMultipleConnection() {
        return reasonForMultipleCon;
    }

    public void setReasonForMultipleConnection(String reasonForMultipleCon) {
        this.reasonForMultipleCon = reasonForMultipleCon;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public HashMap<String, String> getOperatorListCount() {
        return operatorListCount;
    }

    public void setOperatorListCount(HashMap<String, String> operatorListCount) {
        this.operatorListCount = operatorListCount;
    }

    public boolean isQrCodeScanned() {
        return qrCodeScanned;
    }

    public void setQrCodeScanned(boolean qrCodeScanned) {
        this.qrCodeScanned = qrCodeScanned;
    }

}
