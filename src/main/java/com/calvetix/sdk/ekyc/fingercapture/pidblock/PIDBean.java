/*
 * Holds, as plain strings, the result of one biometric capture together with the registered-device
 * details that go with it, so a capture callback can hand it on as a single object. Values go in
 * through the setters and come out through the matching getters, with no checks or conversion in
 * between. Some fields start with defaults and the rest stay null until set, and toString renders
 * the current state as one line.
 */
package com.calvetix.sdk.ekyc.fingercapture.pidblock;

public class PIDBean {

    /**
     * These four start as null, so a getter called before its setter returns null.
     */
    private String skey;
    private String pid;
    private String hmac;
    private String udc;
    /**
     * The six registered-device fields start as empty strings, so reading one that was never set
     * gives "" rather than null; a setter can still store null over the default.
     */
    private String registeredDeviceProviderCode = "";
    private String registeredDeviceServiceID = "";
    private String registeredDeviceServiceVersion = "";
    private String registeredDeviceCode = "";
    private String registeredDevicePublicKeyCertificate = "";
    private String registeredDeviceModelID = "";
    private String ci;
    /**
     * Defaults to "1" until setServiceType replaces it.
     */
    private String serviceType = "1";
    private String pidTs;
    /**
     * Defaults to "FMR"; setSubType overwrites it with any value, null included.
     */
    private String subType = "FMR";
    /**
     * Starts null like the fields at the top of the class.
     */
    private String deviceSerialNumber;

    public String getCi() {
        return ci;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public String getHmac() {
        return hmac;
    }

    public String getPid() {
        return pid;
    }

    public String getPidTs() {
        return pidTs;
    }

    public String getRegisteredDeviceCode() {
        return registeredDeviceCode;
    }

    public String getRegisteredDeviceModelID() {
        return registeredDeviceModelID;
    }

    public String getRegisteredDeviceProviderCode() {
        return registeredDeviceProviderCode;
    }

    public String getRegisteredDevicePublicKeyCertificate() {
        return registeredDevicePublicKeyCertificate;
    }

    public String getRegisteredDeviceServiceID() {
        return registeredDeviceServiceID;
    }

    public String getRegisteredDeviceServiceVersion() {
        return registeredDeviceServiceVersion;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSkey() {
        return skey;
    }

    public String getSubType() {
        return subType;
    }

    public String getUdc() {
        return udc;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidTs(String pidTs) {
        this.pidTs = pidTs;
    }

    public void setRegisteredDeviceCode(String registeredDeviceCode) {
        this.registeredDeviceCode = registeredDeviceCode;
    }

    public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
        this.registeredDeviceModelID = registeredDeviceModelID;
    }

    public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
        this.registeredDeviceProviderCode = registeredDeviceProviderCode;
    }

    public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
        this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
    }

    public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
        this.registeredDeviceServiceID = registeredDeviceServiceID;
    }

    public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
        this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
    }

    /**
     * Stores the value as given, replacing the default; nothing checks it.
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setUdc(String udc) {
        this.udc = udc;
    }

    @Override
    public String toString() {
        // Builds a single line listing each field as name='value' in declaration order, except
        // subType, which is not printed; a null field shows as the text null, for example
        // pid='null'.
        return "PIDBean{" +
                "skey='" + skey + '\'' +
                ", pid='" + pid + '\'' +
                ", hmac='" + hmac + '\'' +
                ", udc='" + udc + '\'' +
                ", registeredDeviceProviderCode='" + registeredDeviceProviderCode + '\'' +
                ", registeredDeviceServiceID='" + registeredDeviceServiceID + '\'' +
                ", registeredDeviceServiceVersion='" + registeredDeviceServiceVersion + '\'' +
                ", registeredDeviceCode='" + registeredDeviceCode + '\'' +
                ", registeredDevicePublicKeyCertificate='" + registeredDevicePublicKeyCertificate + '\'' +
                ", registeredDeviceModelID='" + registeredDeviceModelID + '\'' +
                ", ci='" + ci + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", pidTs='" + pidTs + '\'' +
                ", deviceSerialNumber='" + deviceSerialNumber + '\'' +
                '}';
    }
}
