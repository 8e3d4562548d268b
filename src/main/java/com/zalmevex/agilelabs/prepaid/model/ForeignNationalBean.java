/*
 * Holds the passport and visa details of a foreign customer as five strings that Gson reads and
 * writes under their @SerializedName keys; nothing here checks or parses them.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Passport and visa of a foreign national customer.
 */
public class ForeignNationalBean {
    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;
    /**
     * Dates stay as raw text in whatever form the JSON carries; no parsing or expiry check happens
     * in this class.
     */
    @SerializedName("passportValidTo")
    @Expose
    private String passportValidTo;
    @SerializedName("visaNumber")
    @Expose
    private String visaNumber;
    @SerializedName("visaExpiry")
    @Expose
    private String visaExpiry;
    /**
     * Free text like the rest; an unset field stays null and Gson leaves its key out when writing.
     */
    @SerializedName("visaType")
    @Expose
    private String visaType;

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportValidTo() {
        return passportValidTo;
    }

    public void setPassportValidTo(String passportValidTo) {
        this.passportValidTo = passportValidTo;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
    }

    public String getVisaExpiry() {
        return visaExpiry;
    }

    public void setVisaExpiry(String visaExpiry) {
        this.visaExpiry = visaExpiry;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }
}
