/*
 * Holds nineteen request strings, each written only through its setter and null until set; the
 * class has no getters, checks nothing and ties no field to another.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class RegisterCustomerConfirmRequestDTO {
    private String channel;
    private String confirmMpin;
    private String custAddress;
    private String custPinCode;
    private String customerId;
    private String dob;
    private String email;
    private String feSessionId;
    private String fname;
    private String imei;
    private String latitude;
    private String lname;
    private String longitude;
    private String mpin;
    private String otp;
    private String retailerAuthValue;
    private String retailerId;
    private String ver;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Stored on its own; nothing here compares it with mpin, so a mismatch between the two is
     * carried along as given.
     */
    public void setConfirmMpin(String confirmMpin) {
        this.confirmMpin = confirmMpin;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public void setCustPinCode(String custPinCode) {
        this.custPinCode = custPinCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Free text with no date format imposed, so whatever form the caller chooses is passed on
     * unchanged.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Latitude and longitude are strings rather than numbers, so precision and format are whatever
     * the caller's conversion produced; "12.9716" stays exactly as written.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRetailerAuthValue(String retailerAuthValue) {
        this.retailerAuthValue = retailerAuthValue;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
    /**
     * Separate from ver; both fields exist and each needs its own setter call.
     */
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
