/*
 * Holds what the Aadhaar QR code yields for the form: the number in uid and the address in careOf,
 * house, street, landMark, locality, dist and pinCode, all as strings. There are no Gson
 * annotations, so any JSON mapping uses the field names themselves.
 */
package com.zalmevex.reverification.model;

/**
 * What the Aadhaar QR code holds that the re-verification form fills in: the number and the address.
 */
public class ScannedAadhaarData {
    /**
     * Every field is null until its setter runs, and no value is checked or reformatted here.
     */
    private String uid;
    private String careOf;
    private String house;
    private String street;
    private String landMark;
    private String locality;
    private String dist;
    /**
     * pinCode is kept as text, so leading zeros and any non-digit input stay exactly as given.
     */
    private String pinCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
