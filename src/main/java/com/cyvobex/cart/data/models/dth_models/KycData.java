/*
 * Holds KYC details for a customer as mutable properties and adds one derived value, a single-line
 * address built from six of the fields. The stored address parts are kept as they are, and
 * getAddress joins them again on each call, so changes made through setters show up at once.
 * cityCode and stateCode start as empty strings and their setters reject null, while every other
 * field starts as null and accepts null.
 */
package com.cyvobex.cart.data.models.dth_models;

import kotlin.jvm.internal.Intrinsics;

public final class KycData {
    private String address1;
    private String address2;
    /**
     * Not used by getAddress; it is only stored and returned.
     */
    private String addressGroup;
    private String alternateRtn;
    private String city;
    /**
     * Defaults to "" and setCityCode rejects null, so this getter never returns null.
     */
    private String cityCode = "";
    private String dob;
    private String email;
    private String firstName;
    private String gender;
    private String landmark;
    private String lastName;
    private String pin;
    private String posMobileNumber;
    private String state;
    /**
     * Same rule as cityCode: starts as "" and can never be set to null.
     */
    private String stateCode = "";
    private String type;

    public final String getAddress() {
        // Parts are joined with fixed separators whether or not they are filled; with parts A1,
        // A2, L, C, S, P the result is "A1, A2, L C, S P". A null part appears as the text "null"
        // under Java string concatenation, and an empty one still leaves its separator behind.
        return address1 + ", " + address2 + ", " + landmark + " " + city + ", " + state + " " + pin;
    }

    public final String getAddress1() {
        return address1;
    }

    public final String getAddress2() {
        return address2;
    }

    public final String getAddressGroup() {
        return addressGroup;
    }

    public final String getAlternateRtn() {
        return alternateRtn;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final String getDob() {
        return dob;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getGender() {
        return gender;
    }

    public final String getLandmark() {
        return landmark;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getPin() {
        return pin;
    }

    public final String getPosMobileNumber() {
        return posMobileNumber;
    }

    public final String getState() {
        return state;
    }

    public final String getStateCode() {
        return stateCode;
    }

    public final String getType() {
        return type;
    }

    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setAddressGroup(String addressGroup) {
        this.addressGroup = addressGroup;
    }

    public final void setAlternateRtn(String alternateRtn) {
        this.alternateRtn = alternateRtn;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCityCode(String cityCode) {
        // Throws if cityCode is null, which keeps the non-null "" default.
        Intrinsics.checkNotNullParameter(cityCode, "<set-?>");
        this.cityCode = cityCode;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final void setPosMobileNumber(String posMobileNumber) {
        this.posMobileNumber = posMobileNumber;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStateCode(String stateCode) {
        Intrinsics.checkNotNullParameter(stateCode, "<set-?>");
        // Throws on null, matching setCityCode, so stateCode is never null.
        this.stateCode = stateCode;
    }

    /**
     * Type is stored unchecked and plays no part in getAddress.
     */
    public final void setType(String type) {
        this.type = type;
    }
}
