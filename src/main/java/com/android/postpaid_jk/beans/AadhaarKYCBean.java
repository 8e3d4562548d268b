/*
 * Serializable holder for the details of an Aadhaar KYC answer: identity fields, the photo bytes,
 * the response code and time, and the address split into house, street, locality, district, state,
 * pin code and similar parts. Most members are plain accessors; getLocalCustomer is the one with
 * logic, turning an unset local-customer flag into false and storing that value.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class AadhaarKYCBean implements Serializable {
    private String aadharNumber;
    private String dob;
    private String email;
    private String gender;
    private boolean isServicable;
    private String name;
    private String phoneNumber;
    /**
     * The array is kept by reference, so changes the caller makes to it after setPhoto also show
     * up here.
     */
    private byte[] photo;
    private String responseCode;
    private String responseTime;
    private boolean eligibleAgeForPB;
    /**
     * A Boolean wrapper, so it can be null as well as true or false; getLocalCustomer reads null
     * as false.
     */
    private Boolean isLocalCustomer;
    /**
     * Also a wrapper with no default, so getEligibleAge returns null until something sets it.
     */
    private Boolean isEligibleAge;

    private String maskedAadhaarNumber;
    private String careOf;

    private String district;
    private String house;
    private String landmark;
    private String locality;
    private String pinCode;
    private String postOfficeName;
    private String state;
    private String street;
    private String subdist;
    private String city;

    /**
     * Fills a null flag with false and writes it back, so a read changes state. On a new bean the
     * first call stores false and returns it, and after setLocalCustomer(null) the next call does
     * the same.
     */
    public Boolean getLocalCustomer() {
        if (isLocalCustomer == null) {
            isLocalCustomer = false;
        }
        return isLocalCustomer;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    /**
     * May return null, and unboxing that straight into a boolean throws a NullPointerException.
     */
    public Boolean getEligibleAge() {
        return isEligibleAge;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubdist() {
        return subdist;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocalCustomer(Boolean isLocalCustomer) {
        this.isLocalCustomer = isLocalCustomer;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }
}
