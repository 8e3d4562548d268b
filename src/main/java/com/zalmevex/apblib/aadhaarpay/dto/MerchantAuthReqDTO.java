/*
 * Collects the values of a merchant authentication request: biometric capture values, key and MAC
 * strings, identifiers with their type, a timestamp, a service code and a nested DeviceDetailDTO.
 * All ten fields are set one at a time through setters, with no getters, checks or encoding in the
 * class. Each value must therefore be supplied already in its final string form, and any field
 * left unset stays null.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.DeviceDetailDTO;

public class MerchantAuthReqDTO {
    private String aadhaarTimestamp;
    private String biometricData;
    private String biometricType;
    private String certificateIdentifier;
    /**
     * The setter stores the passed DeviceDetailDTO reference itself, not a copy, so the request
     * and the caller share that one object.
     */
    private DeviceDetailDTO deviceDetails;
    private String hmac;
    private String serviceCode;
    /**
     * skey, hmac and biometricData are independent strings here. The class does not tie them
     * together, so setting them consistently is up to the caller.
     */
    private String skey;
    private String userIdentifier;
    private String userIdentifierType;

    public void setAadhaarTimestamp(String aadhaarTimestamp) {
        this.aadhaarTimestamp = aadhaarTimestamp;
    }

    public void setBiometricData(String biometricData) {
        this.biometricData = biometricData;
    }

    public void setBiometricType(String biometricType) {
        this.biometricType = biometricType;
    }

    public void setCertificateIdentifier(String certificateIdentifier) {
        this.certificateIdentifier = certificateIdentifier;
    }

    public void setDeviceDetails(DeviceDetailDTO deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserIdentifierType(String userIdentifierType) {
        this.userIdentifierType = userIdentifierType;
    }
}
