/*
 * A company's postal address as seven strings, each null until set. Nothing is validated or
 * trimmed, so every field keeps exactly the text it is given.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class CompanyAddressBean {

    private String addressLine1;
    private String addressLine2;
    private String region;
    private String landMark;
    /**
     * The pincode is stored as text rather than a number, so a value with a leading zero, such as
     * 012345, is not altered.
     */
    private String pincode;
    private String city;
    private String state;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
