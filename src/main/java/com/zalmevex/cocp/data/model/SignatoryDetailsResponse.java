/*
 * Serializable, final holder of one signatory's details: first and last name, date of birth,
 * gender, father's name, nationality, email, mobile number, a document id and the signatory type.
 * Every field defaults to an empty string, so a fresh instance yields "" rather than null from
 * each getter.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;

public final class SignatoryDetailsResponse implements Serializable {

    /**
     * Date of birth is free text, and no format is parsed or validated.
     */
    private String dateOfBirth = "";
    /**
     * Only an id string is kept here; fuller document data such as DocDetails is not referenced by
     * this class.
     */
    private String documentId = "";
    private String emailId = "";
    private String fatherName = "";
    private String gender = "";
    private String mobileNumber = "";
    private String firstName = "";
    private String lastName = "";
    /**
     * Nationality is plain text, and no lookup or check against a list of countries happens here.
     */
    private String nationality = "";
    /**
     * signatoryType is not limited to any set of values within this class.
     */
    private String signatoryType = "";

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

    public final String getSignatoryType() {
        return this.signatoryType;
    }

    /**
     * Setters assign as given, so passing null replaces the empty default and the matching getter
     * then returns null.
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

    public final void setSignatoryType(String signatoryType) {
        this.signatoryType = signatoryType;
    }
}
