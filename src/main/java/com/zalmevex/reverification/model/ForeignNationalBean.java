/*
 * Holds a foreign national customer's visa and passport details as five strings. Each field is
 * bound by SerializedName to a JSON key of the same name, so Gson reads and writes them under
 * those keys.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The visa and passport details of a foreign national customer.
 */
public class ForeignNationalBean {
    /**
     * Every field stays null until it is set or filled from JSON; nothing here checks for empty
     * values.
     */
    @SerializedName("visaType")
    @Expose
    private String visaType;

    @SerializedName("visaNumber")
    @Expose
    private String visaNumber;

    /**
     * Kept as text, so there is no date parsing or expiry check here; the format is whatever the
     * service sends, as with passportValidTo.
     */
    @SerializedName("visaExpiry")
    @Expose
    private String visaExpiry;

    @SerializedName("passportNumber")
    @Expose
    private String passportNumber;

    @SerializedName("passportValidTo")
    @Expose
    private String passportValidTo;

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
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
}
