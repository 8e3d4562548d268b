/*
 * Holds one postal address as plain strings that Gson reads from, and writes to, a JSON object
 * keyed by the @SerializedName names. It is reached from the order-details response through
 * SubOrderAttributes.getAddress(). Each getter returns the stored field, and each setter replaces
 * it without any check, so a key missing from the JSON leaves its field null.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Address implements Serializable {

    /*This class is of address of the user */

    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("careOf")
    @Expose
    private String careOf;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("houseNo")
    @Expose
    private String houseNo;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("locality")
    @Expose
    private String locality;
    /**
     * The pin code is held as text rather than as a number, so any parsing or format check is left
     * to the caller.
     */
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("street")
    @Expose
    private String street;

    public final String getAddressType() {
        return addressType;
    }

    public final void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public final String getCareOf() {
        return careOf;
    }

    public final void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final String getHouseNo() {
        return houseNo;
    }

    public final void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public final String getLandmark() {
        return landmark;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final String getLocality() {
        return locality;
    }

    public final void setLocality(String locality) {
        this.locality = locality;
    }

    public final String getPinCode() {
        return pinCode;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final String getState() {
        return state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getStreet() {
        return street;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

}
