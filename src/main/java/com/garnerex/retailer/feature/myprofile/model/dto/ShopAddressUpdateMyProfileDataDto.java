/*
 * Holds the shop details nested under "profileData" in a MyProfileShopAddressRequestDto. Each
 * field maps to the JSON key in its annotation, and the class neither validates, trims nor
 * defaults anything, so an unset string stays null.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The shop's new name and address and the retailer's consent to the change.
 */
public class ShopAddressUpdateMyProfileDataDto {

    @SerializedName("shopName")
    private String shopName;

    /**
     * The first of two free-text address lines, written as addressL1.
     */
    @SerializedName("addressL1")
    private String addressL1;

    /**
     * The second address line, held separately from the first and written as addressL2.
     */
    @SerializedName("addressL2")
    private String addressL2;

    /**
     * Kept as a String rather than a number, so the digits are sent exactly as set, leading zeros
     * included.
     */
    @SerializedName("pinCode")
    private String pinCode;

    /**
     * District, city and state each have their own key, so changing one does not alter the others.
     */
    @SerializedName("shopDistrict")
    private String shopDistrict;

    @SerializedName("shopCity")
    private String shopCity;

    @SerializedName("shopState")
    private String shopState;

    /**
     * A primitive boolean, so it is written as false unless the caller sets it to true.
     */
    @SerializedName("consentFlag")
    private boolean consentFlag;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddressL1() {
        return addressL1;
    }

    public void setAddressL1(String addressL1) {
        this.addressL1 = addressL1;
    }

    public String getAddressL2() {
        return addressL2;
    }

    public void setAddressL2(String addressL2) {
        this.addressL2 = addressL2;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getShopDistrict() {
        return shopDistrict;
    }

    public void setShopDistrict(String shopDistrict) {
        this.shopDistrict = shopDistrict;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopState() {
        return shopState;
    }

    public void setShopState(String shopState) {
        this.shopState = shopState;
    }

    public boolean isConsentFlag() {
        return consentFlag;
    }

    public void setConsentFlag(boolean consentFlag) {
        this.consentFlag = consentFlag;
    }
}
