/*
 * A mutable holder with one getter and setter per field, filled and read field by field with no
 * checks or defaults. Every field is a String except deviceDetails, a nested DeviceDetailDTO.
 */
package com.zalmevex.apblib.dto;

/**
 * The Aadhaar authentication block of a profile update: the PID data and the device that captured it.
 */
public class AuaDetailsDTO {

    private String biometricType;

    /**
     * A String, so biometric content must already be in text form when it is set.
     */
    private String biometricData;

    private String aadhaarTimestamp;

    private String certificateIdentifier;

    private String hmac;

    /**
     * Each of these is stored on its own; nothing here links them to biometricData or checks that
     * they came from one capture.
     */
    private String skey;

    private String serviceCode;

    /**
     * A nested object that stays null until setDeviceDetails is called, so readers should check it
     * before use.
     */
    private DeviceDetailDTO deviceDetails;

    public String getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public void setBiometricData(String biometricData) {
        this.biometricData = biometricData;
    }

    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public void setAadhaarTimestamp(String aadhaarTimestamp) {
        this.aadhaarTimestamp = aadhaarTimestamp;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public void setCertificateIdentifier(String certificateIdentifier) {
        this.certificateIdentifier = certificateIdentifier;
    }

    public String getHmac() {
        return hmac;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public DeviceDetailDTO getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetailDTO deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
