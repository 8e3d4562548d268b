/*
 * Holds a guardian's name, date of birth, relationship and postal address as twelve independent
 * strings, each with a plain getter and setter. Unlike the request classes it extends nothing, so
 * it carries no session or channel fields. Nothing here validates, formats or joins the values,
 * and each stays null until set.
 */
package com.zalmevex.apblib.dto;

/**
 * A minor nominee's guardian.
 */
public class GuardianDetailDTO {

    private String guardianName;

    /**
     * The date of birth is text, so its format and whether it is a real date are left to the
     * caller.
     */
    private String guardianDateOfBirth;

    /**
     * Relationship is free text; no set of allowed values is enforced.
     */
    private String guardianRelationship;

    /**
     * Four address lines kept apart; the class neither joins them nor requires that they be filled
     * in order.
     */
    private String guardianAddress1;

    private String guardianAddress2;

    private String guardianAddress3;

    private String guardianAddress4;

    /**
     * City, district, state and country are free text, with no list of allowed values checked
     * here.
     */
    private String guardianCity;

    private String guardianDistrict;

    private String guardianState;

    private String guardianCountry;

    /**
     * A String, so leading zeros survive and no length or digit check applies.
     */
    private String guardianZip;

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianDateOfBirth() {
        return guardianDateOfBirth;
    }

    public void setGuardianDateOfBirth(String guardianDateOfBirth) {
        this.guardianDateOfBirth = guardianDateOfBirth;
    }

    public String getGuardianRelationship() {
        return guardianRelationship;
    }

    public void setGuardianRelationship(String guardianRelationship) {
        this.guardianRelationship = guardianRelationship;
    }

    public String getGuardianAddress1() {
        return guardianAddress1;
    }

    public void setGuardianAddress1(String guardianAddress1) {
        this.guardianAddress1 = guardianAddress1;
    }

    public String getGuardianAddress2() {
        return guardianAddress2;
    }

    public void setGuardianAddress2(String guardianAddress2) {
        this.guardianAddress2 = guardianAddress2;
    }

    public String getGuardianAddress3() {
        return guardianAddress3;
    }

    public void setGuardianAddress3(String guardianAddress3) {
        this.guardianAddress3 = guardianAddress3;
    }

    public String getGuardianAddress4() {
        return guardianAddress4;
    }

    public void setGuardianAddress4(String guardianAddress4) {
        this.guardianAddress4 = guardianAddress4;
    }

    public String getGuardianCity() {
        return guardianCity;
    }

    public void setGuardianCity(String guardianCity) {
        this.guardianCity = guardianCity;
    }

    public String getGuardianDistrict() {
        return guardianDistrict;
    }

    public void setGuardianDistrict(String guardianDistrict) {
        this.guardianDistrict = guardianDistrict;
    }

    public String getGuardianState() {
        return guardianState;
    }

    public void setGuardianState(String guardianState) {
        this.guardianState = guardianState;
    }

    public String getGuardianCountry() {
        return guardianCountry;
    }

    public void setGuardianCountry(String guardianCountry) {
        this.guardianCountry = guardianCountry;
    }

    public String getGuardianZip() {
        return guardianZip;
    }

    public void setGuardianZip(String guardianZip) {
        this.guardianZip = guardianZip;
    }
}
