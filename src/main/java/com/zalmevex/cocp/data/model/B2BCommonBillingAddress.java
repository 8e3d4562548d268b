/*
 * Holds a billing address as fourteen free-text fields with no nested objects, and is the type
 * B2BCommonAddress.getBillingAddress returns. The fields cover location parts such as building
 * number, locality, landmark, city, district, state and pincode, plus the identity-document fields
 * docNo, docType, issueDate, expiryDate and placeOfIssue. They match the string fields of
 * B2BCommonAddress minus buildingName.
 */
package com.zalmevex.cocp.data.model;

public final class B2BCommonBillingAddress {
    /**
     * Every field starts as the empty string, so a fresh instance never yields null from a getter;
     * a setter called with null does store null, after which that getter returns null.
     */
    private String locality = "";
    private String addressType = "";
    private String buildingNumber = "";
    private String city = "";
    private String district = "";
    private String landmark = "";
    private String pincode = "";
    private String state = "";
    private String docNo = "";
    private String docType = "";
    /**
     * The two date fields are stored as given, with no parsing and no ordering check between issue
     * and expiry.
     */
    private String issueDate = "";
    private String expiryDate = "";
    private String placeOfIssue = "";
    private String address = "";

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressType() {
        return this.addressType;
    }

    public final String getBuildingNumber() {
        return this.buildingNumber;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getDocNo() {
        return this.docNo;
    }

    public final String getDocType() {
        return this.docType;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getIssueDate() {
        return this.issueDate;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final String getLocality() {
        return this.locality;
    }

    public final String getPincode() {
        return this.pincode;
    }

    public final String getPlaceOfIssue() {
        return this.placeOfIssue;
    }

    public final String getState() {
        return this.state;
    }

    /**
     * Setters replace the field outright and apply no trimming, length limit or format rule; for
     * example, a pincode of any length is kept.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public final void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public final void setDocType(String docType) {
        this.docType = docType;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setLocality(String locality) {
        this.locality = locality;
    }

    public final void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public final void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public final void setState(String state) {
        this.state = state;
    }
}
