/*
 * Holds one signatory's personal and contact details as nine independent strings with plain
 * getters and setters: names, date of birth, gender, nationality, mobile number, email and a
 * document id.
 */
package com.zalmevex.cocp.data.model;

public final class BASubmitSignatoryDetails {
    /**
     * No field has an initializer, so each starts null and its getter returns null until its
     * setter runs; date of birth is text with no format check.
     */
    private String dateOfBirth;
    private String documentId;
    private String emailId;
    private String fatherName;
    private String firstName;
    private String gender;
    private String lastName;
    private String mobileNumber;
    private String nationality;

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getDocumentId() {
        return this.documentId;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFatherName() {
        return this.fatherName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getNationality() {
        return this.nationality;
    }

    /**
     * Setters store the value exactly as passed, with no trimming or validation, so an empty or
     * malformed email address or mobile number is kept and returned as is.
     */
    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
