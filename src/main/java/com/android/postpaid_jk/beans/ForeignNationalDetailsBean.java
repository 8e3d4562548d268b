/*
 * Serializable record of a foreign customer's passport and visa details. It is filled through
 * setters and read back through getters, with no checks in either direction.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class ForeignNationalDetailsBean implements Serializable {

    private String passportNumber;
    /**
     * The passport and visa dates are kept as the text given, so parse them before comparing dates
     * or checking expiry.
     */
    private String passportValidTo;
    private String visaNumber;
    private String visaExpiry;
    private String visaType;
    /**
     * Primitive, so it reads false until setVisaRequired is called, and an explicit false cannot
     * be told apart from unset.
     */
    private boolean visaRequired;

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

    public boolean isVisaRequired() {
        return visaRequired;
    }

    public void setVisaRequired(boolean visaRequired) {
        this.visaRequired = visaRequired;
    }

}
