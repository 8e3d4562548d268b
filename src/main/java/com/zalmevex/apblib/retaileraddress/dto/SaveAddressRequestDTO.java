/*
 * Holds the shop address as a plain bean whose setters are filled in before the object is handed
 * to SaveAddressTask as its request object. Each field carries a @SerializedName, so its JSON key
 * is fixed apart from the Java field name.
 */
package com.zalmevex.apblib.retaileraddress.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The retailer's shop address as entered on the address screen, to be saved.
 */
public class SaveAddressRequestDTO {

    /**
     * Each key below equals its field name. A field can therefore be renamed in Java without
     * changing the wire format, as long as its annotation is left as it is.
     */
    @SerializedName("shopName")
    private String shopName;

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("addressLine3")
    private String addressLine3;

    @SerializedName("village")
    private String village;

    @SerializedName("city")
    private String city;

    @SerializedName("district")
    private String district;

    @SerializedName("state")
    private String state;

    /**
     * Kept as a String rather than a number, so a code with a leading zero keeps that zero. No
     * length or format check is made here.
     */
    @SerializedName("pinCode")
    private String pinCode;

    /**
     * Every getter and setter here only reads or writes its field. A field that is never set stays
     * null.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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
