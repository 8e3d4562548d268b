/*
 * Holds one person's details in mutable fields. Almost all of them are strings, plus one TxnId and
 * one list of strings. Callers fill it through setters and read it through getters, and no setter
 * checks or converts what it receives. Most getters return the stored value unchanged. The six
 * name getters, for the person and for the father, pass the value through Utils.isValid and return
 * an empty string when that check rejects it. toString reads the raw fields instead, so it can
 * show a name that the matching getter would blank out.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.List;

public class PersonalBean {

    private String adharNumber;

    /**
     * Kept as text rather than a number, so any arithmetic needs parsing by the reader, and
     * nothing here checks that it agrees with dob.
     */
    private String age;

    private String alternateNumber;

    private String businessContact;

    private String callingPartyNumber;

    private String country;

    /**
     * An unparsed string; no date format is enforced on set or get.
     */
    private String dob;

    private String email;

    /**
     * A count held as a string with no numeric check, so a reader must parse it before comparing
     * or adding.
     */
    private String existingNumCount;

    private String existingOperator;

    private String fatherFirstName;

    private String fatherLastName;

    private String fatherMiddleName;

    private String firstName;

    private String gender;

    private String homeContact;

    private String lastName;

    private String middleName;

    private String mobileContact;

    private String nationality;

    /**
     * The poa and poi groups mirror each other field for field (type, number, place, issue
     * authority, issue date and expiry date), and every one of them is a plain pass-through
     * string.
     */
    private String poaExpiryDate;

    private String poaIssueAuthority;

    private String poaIssueDate;

    private String poaNumber;

    private String poaPlace;

    private String poaType;

    private String poiExpiryDate;

    private String poiIssueAuthority;

    private String poiIssueDate;

    private String poiNumber;

    private String poiPlace;

    private String poiType;

    private String profession;

    private String referenceAddress;

    private String referenceName;

    private String referenceNumber;

    private String relation;

    private String title;

    /**
     * Printed by toString through string concatenation, which yields the text null when this
     * reference is unset.
     */
    private TxnId txnId;

    /**
     * The setter keeps the caller's list object itself, not a copy, so later changes to that list
     * show through the getter; it stays null until set.
     */
    private List<String> otherReferenceNumbers;

    public String getAdharNumber() {
        return adharNumber;
    }

    public void setAdharNumber(String adharNumber) {
        this.adharNumber = adharNumber;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getBusinessContact() {
        return businessContact;
    }

    public void setBusinessContact(String businessContact) {
        this.businessContact = businessContact;
    }

    public String getCallingPartyNumber() {
        return callingPartyNumber;
    }

    public void setCallingPartyNumber(String callingPartyNumber) {
        this.callingPartyNumber = callingPartyNumber;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * The setter stored the raw value, so the Utils.isValid filter runs on every read, not once on
     * write; a value the check rejects reaches the caller as an empty string.
     */
    public String getFatherFirstName() {
        return Utils.isValid(fatherFirstName) ? fatherFirstName : "";
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    /**
     * Same read-time filter as the father's first name; the raw value stays in the field and still
     * appears in toString.
     */
    public String getFatherLastName() {
        return Utils.isValid(fatherLastName) ? fatherLastName : "";
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    /**
     * Filtered like the other father name parts, so joining first, middle and last from these
     * getters never places a rejected value in the result.
     */
    public String getFatherMiddleName() {
        return Utils.isValid(fatherMiddleName) ? fatherMiddleName : "";
    }

    public void setFatherMiddleName(String fatherMiddleName) {
        this.fatherMiddleName = fatherMiddleName;
    }

    /**
     * The person's own first name follows the same rule: stored raw, checked by Utils.isValid on
     * each read, and replaced with an empty string when the check rejects it.
     */
    public String getFirstName() {
        return Utils.isValid(firstName) ? firstName : "";
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHomeContact() {
        return homeContact;
    }

    public void setHomeContact(String homeContact) {
        this.homeContact = homeContact;
    }

    /**
     * Filtered on read like the other name getters; toString bypasses this and prints the field
     * directly.
     */
    public String getLastName() {
     return Utils.isValid(lastName) ? lastName : "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Middle name uses the same filter, so a caller building a display name gets an empty string
     * here rather than a rejected value.
     */
    public String getMiddleName() {
        return Utils.isValid(middleName) ? middleName : "";
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobileContact() {
        return mobileContact;
    }

    public void setMobileContact(String mobileContact) {
        this.mobileContact = mobileContact;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Returns the same list reference the bean holds, or null if the setter was never called.
     */
    public List<String> getOtherReferenceNumbers() {
        return otherReferenceNumbers;
    }

    public void setOtherReferenceNumbers(List<String> otherReferenceNumbers) {
        this.otherReferenceNumbers = otherReferenceNumbers;
    }

    public String getPoaExpiryDate() {
        return poaExpiryDate;
    }

    public void setPoaExpiryDate(String poaExpiryDate) {
        this.poaExpiryDate = poaExpiryDate;
    }

    public String getPoaIssueAuthority() {
        return poaIssueAuthority;
    }

    public void setPoaIssueAuthority(String poaIssueAuthority) {
        this.poaIssueAuthority = poaIssueAuthority;
    }

    public String getPoaIssueDate() {
        return poaIssueDate;
    }

    public void setPoaIssueDate(String poaIssueDate) {
        this.poaIssueDate = poaIssueDate;
    }

    public String getPoaNumber() {
        return poaNumber;
    }

    public void setPoaNumber(String poaNumber) {
        this.poaNumber = poaNumber;
    }

    public String getPoaPlace() {
        return poaPlace;
    }

    public void setPoaPlace(String poaPlace) {
        this.poaPlace = poaPlace;
    }

    public String getPoaType() {
        return poaType;
    }

    public void setPoaType(String poaType) {
        this.poaType = poaType;
    }

    public String getPoiExpiryDate() {
        return poiExpiryDate;
    }

    public void setPoiExpiryDate(String poiExpiryDate) {
        this.poiExpiryDate = poiExpiryDate;
    }

    public String getPoiIssueAuthority() {
        return poiIssueAuthority;
    }

    public void setPoiIssueAuthority(String poiIssueAuthority) {
        this.poiIssueAuthority = poiIssueAuthority;
    }

    public String getPoiIssueDate() {
        return poiIssueDate;
    }

    public void setPoiIssueDate(String poiIssueDate) {
        this.poiIssueDate = poiIssueDate;
    }

    public String getPoiNumber() {
        return poiNumber;
    }

    public void setPoiNumber(String poiNumber) {
        this.poiNumber = poiNumber;
    }

    public String getPoiPlace() {
        return poiPlace;
    }

    public void setPoiPlace(String poiPlace) {
        this.poiPlace = poiPlace;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getReferenceAddress() {
        return referenceAddress;
    }

    public void setReferenceAddress(String referenceAddress) {
        this.referenceAddress = referenceAddress;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TxnId getTxnId() {
        return txnId;
    }

    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }

    /**
     * Covers only a subset of fields: last name, existing number count, father's first and last
     * names, email, date of birth, age, gender, adharNumber, alternate number, first name, txnId
     * and existing operator. It reads raw fields, so it can differ from the filtered name getters.
     */
    @Override
    public String toString() {
        return "ClassPojo [lastName = " + lastName + ", existingNumCount = " + existingNumCount +
                ", fatherLastName = " + fatherLastName + ", email = " + email + ", dob = " + dob +
                ", age = " + age + ", fatherFirstName = " + fatherFirstName + ", gender = " + gender +
                ", adharNumber = " + adharNumber + ", alternateNumber = " + alternateNumber +
                ", firstName = " + firstName + ", txnId = " + txnId + ", existingOperator = " +
                existingOperator + "]";
    }

}
