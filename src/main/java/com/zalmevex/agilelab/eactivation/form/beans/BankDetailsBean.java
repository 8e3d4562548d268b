/*
 * Mutable holder for bank-related details: PIN, parents' names, incomes, occupation, marital
 * status, PAN, consent, guardian and nominee names and birth dates, and an fciAmount. Every field
 * starts null and is read or written only through plain getters and setters, with no validation.
 * Nominee relation is the one field reachable under two pairs of accessor names.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class BankDetailsBean {
    /**
     * Its accessors are getmPin and setmPin, following the field name as written.
     */
    private String mPin;
    private String fatherName;
    /**
     * Income values are Strings, not numbers; nothing is parsed here.
     */
    private String annualIncome;
    private String maritalStatus;
    private String agricultureIncome;
    private String occupation;
    private String otherIncome;
    private String gaurdainFname;
    /**
     * Dates of birth are kept as plain Strings; no date format is parsed or enforced here.
     */
    private String gaurdianDob;
    private String gaurdianMiddleName;
    private String gaurdianLastName;
    /**
     * Like gaurdianDob, this is a free-form String.
     */
    private String nomineeDob;
    private String nomineeFirstName;
    private String nomineeMiddleName;
    private String nomineeLastName;
    private String nomineeRelation;
    /**
     * Boxed Integer, so it stays null until set, and unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer fciAmount;
    private String motherMaidenName;
    /**
     * Stored exactly as given, with no format check.
     */
    private String pan;
    private String motherName;
    /**
     * Consent is stored as a String, although its setter parameter is named as a flag.
     */
    private String dbConsent;

    public String getAgricultureIncome() {
        return agricultureIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getDbConsent() {
        return dbConsent;
    }

    public String getFatherName() {
        return fatherName;
    }

    public Integer getFciAmount() {
        return fciAmount;
    }

    public String getGaurdainFname() {
        return gaurdainFname;
    }

    public String getGaurdianDob() {
        return gaurdianDob;
    }

    public String getGaurdianLastName() {
        return gaurdianLastName;
    }

    public String getGaurdianMiddleName() {
        return gaurdianMiddleName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMotherMaidenName() {
        return motherMaidenName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNomineeDob() {
        return nomineeDob;
    }

    public String getNomineeFirstName() {
        return nomineeFirstName;
    }

    public String getNomineeLastName() {
        return nomineeLastName;
    }

    public String getNomineeMiddleName() {
        return nomineeMiddleName;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    /**
     * Alias of getNomineeRelation; both return the same field.
     */
    public String getNomineeRelationship() {
        return nomineeRelation;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    public String getPan() {
        return pan;
    }

    public String getmPin() {
        return mPin;
    }

    public void setAgricultureIncome(String agricultureIncome) {
        this.agricultureIncome = agricultureIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setDbConsent(String dbConsentFlag) {
        this.dbConsent = dbConsentFlag;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFciAmount(Integer fciAmount) {
        this.fciAmount = fciAmount;
    }

    public void setGaurdainFname(String gaurdainFname) {
        this.gaurdainFname = gaurdainFname;
    }

    public void setGaurdianDob(String gaurdianDob) {
        this.gaurdianDob = gaurdianDob;
    }

    public void setGaurdianLastName(String gaurdianLastName) {
        this.gaurdianLastName = gaurdianLastName;
    }

    public void setGaurdianMiddleName(String gaurdianMiddleName) {
        this.gaurdianMiddleName = gaurdianMiddleName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMotherMaidenName(String motherMaidenName) {
        this.motherMaidenName = motherMaidenName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeFirstName(String nomineeFirstName) {
        this.nomineeFirstName = nomineeFirstName;
    }

    public void setNomineeLastName(String nomineeLastName) {
        this.nomineeLastName = nomineeLastName;
    }

    public void setNomineeMiddleName(String nomineeMiddleName) {
        this.nomineeMiddleName = nomineeMiddleName;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    /**
     * Writes the same field as setNomineeRelation, so whichever setter runs last decides the
     * value.
     */
    public void setNomineeRelationship(String relationship) {
        this.nomineeRelation = relationship;
    }

    public void setOccupation(String occuptaion) {
        this.occupation = occuptaion;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setmPin(String mPin) {
        this.mPin = mPin;
    }
}
