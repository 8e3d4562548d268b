/*
 * Holds a correspondence address as four free-text lines plus city, district, state and zip, all
 * Strings set through setters only. It is the type of CorrespondAddrRequestDTO's
 * correspondenceAddress field.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

public class CorrespondAddrDataDTO {
    private String city;
    private String district;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private String state;
    private String zip;

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * zip is a String, so leading zeros stay as entered.
     */
    public void setZip(String zip) {
        this.zip = zip;
    }
}
