/*
 * Describes one capture device as seven String fields: six registration values and a unique device
 * code. Each is stored and returned exactly as set, and is null until set. Nothing here parses or
 * checks them, so the certificate stays the raw text it was given.
 */
package com.zalmevex.apblib.dto;

/**
 * The registered biometric device that captured a PID block.
 */
public class DeviceDetailDTO {

    private String registeredDeviceCode;

    private String registeredDeviceModelID;

    private String registeredDeviceProviderCode;

    private String registeredDeviceServiceID;

    /**
     * The version is text, not a number, so it is kept with whatever formatting it arrived in.
     */
    private String registeredDeviceServiceVersion;

    /**
     * Held as a single String. No certificate object is built or verified in this class, so the
     * value is only what the setter received.
     */
    private String registeredDevicePublicKeyCertificate;

    /**
     * Independent of registeredDeviceCode: setting one leaves the other unchanged.
     */
    private String uniqueDeviceCode;

    public String getRegisteredDeviceCode() {
        return registeredDeviceCode;
    }

    public void setRegisteredDeviceCode(String registeredDeviceCode) {
        this.registeredDeviceCode = registeredDeviceCode;
    }

    public String getRegisteredDeviceModelID() {
        return registeredDeviceModelID;
    }

    public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
        this.registeredDeviceModelID = registeredDeviceModelID;
    }

    public String getRegisteredDeviceProviderCode() {
        return registeredDeviceProviderCode;
    }

    public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
        this.registeredDeviceProviderCode = registeredDeviceProviderCode;
    }

    public String getRegisteredDeviceServiceID() {
        return registeredDeviceServiceID;
    }

    public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
        this.registeredDeviceServiceID = registeredDeviceServiceID;
    }

    public String getRegisteredDeviceServiceVersion() {
        return registeredDeviceServiceVersion;
    }

    public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
        this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
    }

    public String getRegisteredDevicePublicKeyCertificate() {
        return registeredDevicePublicKeyCertificate;
    }

    public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
        this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }
}
