/*
 * Mirrors one address entry of the CAF as plain fields that Gson maps to and from JSON through the
 * @SerializedName keys: a key object saying which address it is, then the address itself from
 * house number down to pincode, district and care-of line. Every field carries @Expose, so a Gson
 * instance built to skip fields without it still sees them all.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address of the customer (permanent, local or referee) as the CAF carries it.
 */
public class AddressBeanList {
    /**
     * A nested object, not a string: an Id pairs addressType with a TxnId and is written as a JSON
     * object under "id".
     */
    @SerializedName("id")
    @Expose
    private Id id;
    @SerializedName("houseNo")
    @Expose
    private String houseNo;
    /**
     * Kept as a String, so Gson writes it quoted and any leading zero or space survives; a null
     * value drops the key under Gson's default of not writing nulls.
     */
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("streetName")
    @Expose
    private String streetName;
    @SerializedName("district")
    @Expose
    private String district;
    /**
     * Like every field here it is a reference type, so any address part left unset is null and
     * absent from the JSON Gson writes.
     */
    @SerializedName("careOf")
    @Expose
    private String careOf;

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }
}
