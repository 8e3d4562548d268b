/*
 * Holds one nominee's identity, date of birth, relationship and postal address as plain strings,
 * read and written only through matching getters and setters. Nothing is checked, parsed, trimmed
 * or defaulted, so every field stays null until its setter is called, and each setter stores
 * exactly what it is given.
 */
package com.zalmevex.apblib.dto;

/**
 * An account's nominee.
 */
public class NomineeDetailDTO {

    private String nomineeId;

    private String nomineeName;

    /**
     * The date of birth is kept as text in whatever format the sender used, and nothing parses it.
     * The accessors keep the field's lower-case d (getNomineedateOfBirth), so renaming the field
     * or its accessors changes the property name that any name-based mapper sees.
     */
    private String nomineedateOfBirth;

    private String nomineeRelationship;

    /**
     * The four address lines are independent and kept in order 1 to 4. None is required, and an
     * empty line is stored as given.
     */
    private String nomineeAddress1;

    private String nomineeAddress2;

    private String nomineeAddress3;

    private String nomineeAddress4;

    /**
     * City, district and state are separate strings, and nothing checks that they agree with one
     * another or with the address lines.
     */
    private String nomineeCity;

    private String nomineeDistrict;

    private String nomineeState;

    /**
     * The zip is a String, so leading zeros survive and no numeric range or length is enforced.
     */
    private String nomineeZip;

    public String getNomineeId() {
        return nomineeId;
    }

    public void setNomineeId(String nomineeId) {
        this.nomineeId = nomineeId;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineedateOfBirth() {
        return nomineedateOfBirth;
    }

    public void setNomineedateOfBirth(String nomineedateOfBirth) {
        this.nomineedateOfBirth = nomineedateOfBirth;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    public String getNomineeAddress1() {
        return nomineeAddress1;
    }

    public void setNomineeAddress1(String nomineeAddress1) {
        this.nomineeAddress1 = nomineeAddress1;
    }

    public String getNomineeAddress2() {
        return nomineeAddress2;
    }

    public void setNomineeAddress2(String nomineeAddress2) {
        this.nomineeAddress2 = nomineeAddress2;
    }

    public String getNomineeAddress3() {
        return nomineeAddress3;
    }

    public void setNomineeAddress3(String nomineeAddress3) {
        this.nomineeAddress3 = nomineeAddress3;
    }

    public String getNomineeAddress4() {
        return nomineeAddress4;
    }

    public void setNomineeAddress4(String nomineeAddress4) {
        this.nomineeAddress4 = nomineeAddress4;
    }

    public String getNomineeCity() {
        return nomineeCity;
    }

    public void setNomineeCity(String nomineeCity) {
        this.nomineeCity = nomineeCity;
    }

    public String getNomineeDistrict() {
        return nomineeDistrict;
    }

    public void setNomineeDistrict(String nomineeDistrict) {
        this.nomineeDistrict = nomineeDistrict;
    }

    public String getNomineeState() {
        return nomineeState;
    }

    public void setNomineeState(String nomineeState) {
        this.nomineeState = nomineeState;
    }

    public String getNomineeZip() {
        return nomineeZip;
    }

    public void setNomineeZip(String nomineeZip) {
        this.nomineeZip = nomineeZip;
    }
}
