/*
 * Holds name, care-of name, date, document-number and address text fields bound to snake_case JSON
 * keys through Gson annotations. The five name getters and the three care-of name getters pass the
 * stored value through formatString, so they return an empty string whenever
 * StringUtils2.isNotBlankString rejects the value. Every other getter returns the stored value as
 * is, which may be null. Setters store input unchanged, so this cleanup happens only on read.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.StringUtils2;

public class OCRResult {

    @Expose
    @SerializedName("care_of_first_name")
    private String careOfFirstName;
    @Expose
    @SerializedName("care_of_last_name")
    private String careOfLastName;
    @Expose
    @SerializedName("care_of_middle_name")
    private String careOfMiddleName;
    @Expose
    @SerializedName("date_of_expiry")
    private String dateOfExpiry;
    @Expose
    @SerializedName("date_of_issue")
    private String dateOfIssue;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("document_no")
    private String documentNo;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("house_no")
    private String houseNo;
    @Expose
    @SerializedName("landmark")
    private String landmark;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("locality")
    private String locality;
    @Expose
    @SerializedName("middle_name")
    private String middleName;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("place_of_issue")
    private String placeOfIssue;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("vtc")
    private String vtc;

    /**
     * Public and static, so other code can reuse it. A value the StringUtils2 check accepts comes
     * back unchanged; any other value comes back as the empty string.
     */
    public static String formatString(String value){
        return StringUtils2.isNotBlankString(value) ? value : "";
    }

    /**
     * The stored careOfFirstName keeps whatever was set; only the returned value is normalized.
     * Gson reads fields directly, so serializing this object still writes the raw value.
     */
    public String getCareOfFirstName() {
        return formatString(careOfFirstName);
    }

    public String getCareOfLastName() {
        return formatString(careOfLastName);
    }

    public String getCareOfMiddleName() {
        return formatString(careOfMiddleName);
    }

    /**
     * Dates come back exactly as stored, with no parsing or format check, and can be null.
     */
    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getFirstName() {
        return formatString(firstName);
    }

    public String getGender() {
        return gender;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLastName() {
        return formatString(lastName);
    }

    public String getLocality() {
        return locality;
    }

    public String getMiddleName() {
        return formatString(middleName);
    }

    public String getNationality() {
        return nationality;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getVtc() {
        return vtc;
    }

    /**
     * Setters apply no formatString; a blank name stays stored as given and turns into an empty
     * string only when read through its getter.
     */
    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }

    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }

    public void setCareOfMiddleName(String careOfMiddleName) {
        this.careOfMiddleName = careOfMiddleName;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }
}
