/*
 * Holds one address as fifteen free-text fields and nests a separate B2BCommonBillingAddress. The
 * fields cover location parts such as building, locality, city, district, state and pincode, plus
 * the identity-document fields docNo, docType, issueDate, expiryDate and placeOfIssue. Each field
 * has its own getter and setter with no checks or cross-field rules.
 */
package com.zalmevex.cocp.data.model;

public final class B2BCommonAddress {
    /**
     * The nested billing address starts as null, unlike the string fields, so a caller must create
     * and set a B2BCommonBillingAddress before reading its fields through getBillingAddress.
     */
    private B2BCommonBillingAddress billingAddress;
    /**
     * String fields start as the empty string, so an instance built without setters reads back ""
     * instead of null; that holds only until a setter is called with null, since every setter
     * stores its argument as given.
     */
    private String locality = "";
    private String addressType = "";
    private String buildingNumber = "";
    /**
     * buildingName has no counterpart in B2BCommonBillingAddress, which otherwise declares the
     * same fourteen string fields.
     */
    private String buildingName = "";
    private String city = "";
    private String district = "";
    private String landmark = "";
    private String pincode = "";
    private String state = "";
    private String docNo = "";
    private String docType = "";
    /**
     * Issue and expiry dates are plain strings; nothing here parses them or checks that expiry
     * comes after issue, so whatever format the caller uses passes through unchanged.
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

    public final B2BCommonBillingAddress getBillingAddress() {
        return this.billingAddress;
    }

    public final String getBuildingName() {
        return this.buildingName;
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

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public final void setBillingAddress(B2BCommonBillingAddress b2BCommonBillingAddress) {
        this.billingAddress = b2BCommonBillingAddress;
    }

    public final void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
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
