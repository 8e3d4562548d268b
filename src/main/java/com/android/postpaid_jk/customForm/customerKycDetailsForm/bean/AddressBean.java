/*
 * Holds one postal address as strings plus an AddressPKBean id, with a getter and setter for each
 * and no checks on what is stored. Equality uses only eight fields: houseNo, streetName, locality,
 * landmark, district, pinCode, cityName and stateName. They are compared ignoring case, and
 * hashCode folds the same eight, so equal beans hash alike. Addresses with all eight fields empty
 * on both sides are rejected before that comparison. The id, addressType, country, careOf and the
 * two date strings never affect equality or hashing, and clone makes a shallow field-by-field
 * copy.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm.bean;

import com.android.postpaid_jk.beans.AddressPKBean;

import java.io.Serializable;

import unnamed.StringUtils2;

public class AddressBean implements Serializable, Cloneable {

    /**
     * Stored by reference and left out of equals and hashCode, so two beans with different ids but
     * the same address text compare equal.
     */
    private AddressPKBean id;
    private String houseNo;
    private String streetName;
    private String locality;
    private String cityName;
    private String stateName;
    private String pinCode;
    private String addressType;
    private String district;
    private String landmark;
    /**
     * Public, unlike the other fields, so code can write it directly as well as through
     * setCountry; it takes no part in equals or hashCode.
     */
    public String country;
    private String careOf;
    private String modifiedDate;
    private String createdDate;

    /**
     * Returns false for null or any non-AddressBean, since both instanceof tests fail for them.
     */
    @Override
    public boolean equals(Object obj) {
        // Two addresses whose fields are all empty never count as equal
        if (obj instanceof AddressBean && StringUtils2.isEmpty(((AddressBean) obj).getHouseNo()) && StringUtils2.isEmpty(houseNo)
                && StringUtils2.isEmpty(((AddressBean) obj).getStreetName()) && StringUtils2.isEmpty(streetName)
                && StringUtils2.isEmpty(((AddressBean) obj).getLocality()) && StringUtils2.isEmpty(locality)
                && StringUtils2.isEmpty(((AddressBean) obj).getLandmark()) && StringUtils2.isEmpty(landmark)
                && StringUtils2.isEmpty(((AddressBean) obj).getDistrict()) && StringUtils2.isEmpty(district)
                && StringUtils2.isEmpty(((AddressBean) obj).getPinCode()) && StringUtils2.isEmpty(pinCode)
                && StringUtils2.isEmpty(((AddressBean) obj).getCityName()) && StringUtils2.isEmpty(cityName)
                && StringUtils2.isEmpty(((AddressBean) obj).getStateName()) && StringUtils2.isEmpty(stateName)) {
            // This only fires when every one of the eight fields on both sides is empty by
            // StringUtils2.isEmpty; one non-empty field anywhere skips it, and two such beans
            // differing only in careOf stop here as unequal.
            return false;
        }
        // Stays false unless every one of the eight field checks below passes.
        boolean equal = false;
        if (obj instanceof AddressBean) {
            // A field pair matches when both values are null, or both are non-null and equal
            // ignoring case. So "Main St" and "MAIN ST" match, while null against "" does not.
            if ((((((AddressBean) obj).getHouseNo() == null && houseNo == null)
                    || (((AddressBean) obj).getHouseNo() != null && houseNo != null && ((AddressBean) obj)
                    .getHouseNo().equalsIgnoreCase(houseNo)))
                    && ((((AddressBean) obj).getStreetName() == null && streetName == null) || (((AddressBean) obj)
                    .getStreetName() != null && streetName != null && ((AddressBean) obj)
                    .getStreetName().equalsIgnoreCase(streetName)))
                    && ((((AddressBean) obj).getLocality() == null && locality == null) || (((AddressBean) obj)
                    .getLocality() != null && locality != null && ((AddressBean) obj).getLocality()
                    .equalsIgnoreCase(locality)))
                    && ((((AddressBean) obj).getLandmark() == null && landmark == null) || (((AddressBean) obj)
                    .getLandmark() != null && landmark != null && ((AddressBean) obj).getLandmark()
                    .equalsIgnoreCase(landmark)))
                    && ((((AddressBean) obj).getDistrict() == null && district == null) || (((AddressBean) obj)
                    .getDistrict() != null && district != null && ((AddressBean) obj).getDistrict()
                    .equalsIgnoreCase(district)))
                    && ((((AddressBean) obj).getPinCode() == null && pinCode == null) || (((AddressBean) obj)
                    .getPinCode() != null && pinCode != null && ((AddressBean) obj).getPinCode()
                    .equalsIgnoreCase(pinCode)))
                    && ((((AddressBean) obj).getCityName() == null && cityName == null) || (((AddressBean) obj)
                    .getCityName() != null && cityName != null && ((AddressBean) obj).getCityName()
                    .equalsIgnoreCase(cityName)))
                    && ((((AddressBean) obj).getStateName() == null && stateName == null) || (((AddressBean) obj)
                    .getStateName() != null && stateName != null && ((AddressBean) obj).getStateName()
                    .equalsIgnoreCase(stateName))))) {
                equal = true;
            }
        }
        return equal;
    }

    /**
     * With per-field hashes h1 to h8 the loop-free fold gives h1*31^7 + h2*31^6 + ... + h8,
     * wrapping on int overflow; reordering the lines changes the numbers produced.
     */
    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, folding case the same way equalsIgnoreCase does.
        int result = StringUtils2.ignoreCaseHash(houseNo);
        result = 31 * result + StringUtils2.ignoreCaseHash(streetName);
        result = 31 * result + StringUtils2.ignoreCaseHash(locality);
        result = 31 * result + StringUtils2.ignoreCaseHash(landmark);
        result = 31 * result + StringUtils2.ignoreCaseHash(district);
        result = 31 * result + StringUtils2.ignoreCaseHash(pinCode);
        result = 31 * result + StringUtils2.ignoreCaseHash(cityName);
        result = 31 * result + StringUtils2.ignoreCaseHash(stateName);
        return result;
    }

    /**
     * Object.clone copies each field's value, so the strings and the id object are shared with the
     * original; since the class implements Cloneable, Object.clone does not raise the declared
     * exception here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistrict() {
        return district;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public AddressPKBean getId() {
        return id;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * Changing addressType, like careOf, country or the dates, leaves equals and hashCode
     * unchanged.
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * The given object is kept as is, not copied, and a clone made afterwards shares it.
     */
    public void setId(AddressPKBean id) {
        this.id = id;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * pinCode is a compared field, so changing it on a bean already held in a hash-based set or
     * map changes its hashCode and can leave it unfindable there.
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

}
