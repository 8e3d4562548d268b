/*
 * Holds a postal address as twelve text fields, from house number and street through state, pin
 * code and installation pin code. Every field starts as an empty string and each setter refuses
 * null, so through these methods the getters never return null and an unset part reads as "".
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;

public final class Address {
    private String addressType;
    private String careOf;
    private String city;
    private String companyName;
    private String district;
    private String houseNo;
    /**
     * Kept apart from pinCode; the two are set independently, and nothing here keeps them equal.
     */
    private String installationPincode;
    private String landmark;
    private String locality;
    private String pinCode;
    private String state;
    private String street;

    /**
     * Empty strings instead of null let callers join or compare address parts without null checks;
     * an untouched address has every part equal to "".
     */
    public Address() {
        this.addressType = "";
        this.houseNo = "";
        this.street = "";
        this.locality = "";
        this.city = "";
        this.landmark = "";
        this.district = "";
        this.state = "";
        this.pinCode = "";
        this.careOf = "";
        this.companyName = "";
        this.installationPincode = "";
    }

    public final String getAddressType() {
        return this.addressType;
    }

    public final String getCareOf() {
        return this.careOf;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getHouseNo() {
        return this.houseNo;
    }

    public final String getInstallationPincode() {
        return this.installationPincode;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final String getLocality() {
        return this.locality;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setAddressType(String addressType) {
        // checkNotNullParameter throws when the argument is null, before the field changes, so a
        // failed call leaves the old value in place. The same guard runs in every setter of this
        // class.
        Intrinsics.checkNotNullParameter(addressType, "<set-?>");
        this.addressType = addressType;
    }

    public final void setCareOf(String careOf) {
        Intrinsics.checkNotNullParameter(careOf, "<set-?>");
        this.careOf = careOf;
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setDistrict(String district) {
        Intrinsics.checkNotNullParameter(district, "<set-?>");
        this.district = district;
    }

    public final void setHouseNo(String houseNo) {
        Intrinsics.checkNotNullParameter(houseNo, "<set-?>");
        this.houseNo = houseNo;
    }

    public final void setInstallationPincode(String installationPincode) {
        // Like pinCode, this accepts any non-null text without a format check; passing "" returns
        // it to its initial state.
        Intrinsics.checkNotNullParameter(installationPincode, "<set-?>");
        this.installationPincode = installationPincode;
    }

    public final void setLandmark(String landmark) {
        Intrinsics.checkNotNullParameter(landmark, "<set-?>");
        this.landmark = landmark;
    }

    public final void setLocality(String locality) {
        Intrinsics.checkNotNullParameter(locality, "<set-?>");
        this.locality = locality;
    }

    public final void setPinCode(String pinCode) {
        // There is no format check: any non-null string, including an empty one, is accepted as
        // the pin code.
        Intrinsics.checkNotNullParameter(pinCode, "<set-?>");
        this.pinCode = pinCode;
    }

    public final void setState(String state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    public final void setStreet(String street) {
        Intrinsics.checkNotNullParameter(street, "<set-?>");
        this.street = street;
    }
}
