/*
 * Holds account details as plain mutable properties: identity and contact fields, address parts,
 * balance and recharge amounts, several counters and a list of services. Every field starts as
 * null and no setter checks its argument, so readers must expect null for any value. No method
 * computes or cross-checks one field from another; for example, the three count fields and the
 * size of the services list are stored separately and can disagree. Getters return stored
 * references directly, so the services list obtained from getServices is the same list this object
 * holds.
 */
package com.cyvobex.cart.data.models.dth_models;

import java.util.ArrayList;

public final class AccountDetails {
    /**
     * Stored as a boxed Double, so it can be null, and as a binary floating value rather than an
     * exact decimal.
     */
    private Double accountBalance;
    private String accountId;
    private Integer activeSICount;
    /**
     * The address is kept as three separate lines with no combined getter here, unlike
     * KycData.getAddress.
     */
    private String address1;
    private String address2;
    private String address3;
    private String alternateRtn;
    /**
     * Kept as a String; nothing here parses or checks it.
     */
    private String balanceValidity;
    private String circle;
    private String city;
    private String country;
    private String custClass;
    private String dob;
    private String dwellingType;
    private String dwellingUnit;
    /**
     * Stored independently of activeSICount and totalSICount; this class never derives one count
     * from the others or from services.
     */
    private Integer effectiveTotalSICount;
    private String email;
    private String firstName;
    private String gender;
    private String landmark;
    private String lastName;
    /**
     * Held as a Double even though it is named as a serial number, so whole values come back in
     * forms such as 12.0.
     */
    private Double maxSiSerialNumber;
    private Double monthlyRechargeAmount;
    private String namePrefix;
    /**
     * Typed as Object, so it can hold any value shape; callers must check its runtime type before
     * use.
     */
    private Object partyId;
    private String pin;
    private String rtn;
    private String segment;
    /**
     * Null until setServices is called; null and an empty list are both possible and mean
     * different things to callers.
     */
    private ArrayList<SiService> services;
    private String state;
    /**
     * Like the other counts, this may be null and is not checked against the size of services.
     */
    private Integer totalSICount;
    private String type;

    public final Double getAccountBalance() {
        return accountBalance;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final Integer getActiveSICount() {
        return activeSICount;
    }

    public final String getAddress1() {
        return address1;
    }

    public final String getAddress2() {
        return address2;
    }

    public final String getAddress3() {
        return address3;
    }

    public final String getAlternateRtn() {
        return alternateRtn;
    }

    public final String getBalanceValidity() {
        return balanceValidity;
    }

    public final String getCircle() {
        return circle;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCustClass() {
        return custClass;
    }

    public final String getDob() {
        return dob;
    }

    public final String getDwellingType() {
        return dwellingType;
    }

    public final String getDwellingUnit() {
        return dwellingUnit;
    }

    public final Integer getEffectiveTotalSICount() {
        return effectiveTotalSICount;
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

    public final Double getMaxSiSerialNumber() {
        return maxSiSerialNumber;
    }

    public final Double getMonthlyRechargeAmount() {
        return monthlyRechargeAmount;
    }

    public final String getNamePrefix() {
        return namePrefix;
    }

    public final Object getPartyId() {
        return partyId;
    }

    public final String getPin() {
        return pin;
    }

    public final String getRtn() {
        return rtn;
    }

    public final String getSegment() {
        return segment;
    }

    /**
     * Returns the held list itself, not a copy, so callers share it with this object.
     */
    public final ArrayList<SiService> getServices() {
        return services;
    }

    public final String getState() {
        return state;
    }

    public final Integer getTotalSICount() {
        return totalSICount;
    }

    public final String getType() {
        return type;
    }

    public final void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setActiveSICount(Integer activeSICount) {
        this.activeSICount = activeSICount;
    }

    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setAddress3(String address3) {
        this.address3 = address3;
    }

    public final void setAlternateRtn(String alternateRtn) {
        this.alternateRtn = alternateRtn;
    }

    public final void setBalanceValidity(String balanceValidity) {
        this.balanceValidity = balanceValidity;
    }

    public final void setCircle(String circle) {
        this.circle = circle;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setDwellingType(String dwellingType) {
        this.dwellingType = dwellingType;
    }

    public final void setDwellingUnit(String dwellingUnit) {
        this.dwellingUnit = dwellingUnit;
    }

    public final void setEffectiveTotalSICount(Integer effectiveTotalSICount) {
        this.effectiveTotalSICount = effectiveTotalSICount;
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

    public final void setMaxSiSerialNumber(Double maxSiSerialNumber) {
        this.maxSiSerialNumber = maxSiSerialNumber;
    }

    public final void setMonthlyRechargeAmount(Double monthlyRechargeAmount) {
        this.monthlyRechargeAmount = monthlyRechargeAmount;
    }

    public final void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public final void setPartyId(Object partyId) {
        this.partyId = partyId;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    public final void setRtn(String rtn) {
        this.rtn = rtn;
    }

    public final void setSegment(String segment) {
        this.segment = segment;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it also appear here.
     */
    public final void setServices(ArrayList<SiService> services) {
        this.services = services;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setTotalSICount(Integer totalSICount) {
        this.totalSICount = totalSICount;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
