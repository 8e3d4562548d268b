/*
 * Holds the fields read from an Aadhaar QR code as plain strings together with a status code. It
 * has no JSON annotations, so it is filled through the setters by whatever parses the QR text.
 * Readers should check getStatusCode against the two constants before trusting the text fields.
 */
package com.zalmevex.agilelabs.prepaid.model;

/**
 * What the QR code of an Aadhaar card holds. statusCode is STATUS_SUCCESS when the code was read
 * (STATUS_PARSE_ERROR otherwise); the text fields start empty.
 */
public class ScannedAadhaarData {
    public static final int STATUS_PARSE_ERROR = 1;
    /**
     * statusCode is an int with no initializer, so a new object starts at 0, which equals
     * STATUS_SUCCESS; a failed read shows as STATUS_PARSE_ERROR only after
     * setStatusCode(STATUS_PARSE_ERROR) is called.
     */
    public static final int STATUS_SUCCESS = 0;

    private int statusCode;
    /**
     * Because of the empty-string defaults, a getter returns "" rather than null for any field
     * never set, so callers can concatenate or call length() without null checks; a setter passed
     * null replaces that default, since none of them guard against it.
     */
    private String uid = "";
    private String name = "";
    private String gender = "";
    /**
     * yob and dob are separate fields with nothing tying them together, so either, both or neither
     * may be filled.
     */
    private String yob = "";
    private String dob = "";
    private String careOf = "";
    private String gname = "";
    private String house = "";
    private String street = "";
    private String landMark = "";
    private String locality = "";
    private String village = "";
    private String postOffice = "";
    private String dist = "";
    private String subdist = "";
    private String state = "";
    private String pinCode = "";

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Accepts any int; nothing limits it to the two constants, so a reader testing equality with
     * STATUS_SUCCESS treats every other value as not-success.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYob() {
        return yob;
    }

    public void setYob(String yob) {
        this.yob = yob;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getSubdist() {
        return subdist;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
