package com.android.postpaid_jk.posKyc.model.bean.ecaf;

/**
 * Aadhaar authentication request body. Most protocol fields start with preset values, so a caller
 * fills only the per-capture ones: uid, pid, pidTs, hmac, key, ci, the signature and the
 * registered-device details.
 */
public class AadhaarRequestBean {

    /**
     * Primitive, so an unset flag reads false.
     */
    private boolean agentKyc;
    /**
     * Presets such as this one are sent as they are unless a setter overrides them. The bean
     * checks none of them.
     */
    private String action = "AUTH";
    private String activationType;
    private String appId = "DEMO";
    private String ci;
    private String deviceSignature;
    private String fdc = "NC";
    private String hmac;
    private String idc = "NA";
    private String key;
    private String lapuNumber;
    private String lot = "P";
    /**
     * Numeric-looking presets are kept as Strings and are sent as written.
     */
    private String lov = "636103";
    /**
     * These capture fields have no default and stay null until the caller sets them.
     */
    private String pid;
    private String pidTs;
    private String pidType = "X";
    private String registeredDeviceCode;
    private String registeredDeviceModelID;
    private String registeredDeviceProviderCode;
    private String registeredDevicePublicKeyCertificate;
    private String registeredDeviceServiceID;
    private String registeredDeviceServiceVersion;
    private String serviceType = "2";
    private String subType = "FMR";
    private String terminalId = "registered";
    private String udc = "NC";
    private String uid;
    /**
     * These flags are set to false explicitly, which is the same as the Java default.
     */
    private boolean usesPa = false;
    private boolean usesPfa = false;
    private boolean usesPi = false;


    public String getAction() {
        return this.action;
    }

    public String getActivationType() {
        return this.activationType;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getCi() {
        return this.ci;
    }

    public String getDeviceSignature() {
        return this.deviceSignature;
    }

    public String getFdc() {
        return this.fdc;
    }

    public String getHmac() {
        return this.hmac;
    }

    public String getIdc() {
        return this.idc;
    }

    public String getKey() {
        return this.key;
    }

    public String getLapuNumber() {
        return this.lapuNumber;
    }

    public String getLot() {
        return this.lot;
    }

    public String getLov() {
        return this.lov;
    }

    public String getPid() {
        return this.pid;
    }

    public String getPidTs() {
        return this.pidTs;
    }

    public String getPidType() {
        return this.pidType;
    }

    public String getRegisteredDeviceCode() {
        return this.registeredDeviceCode;
    }

    public String getRegisteredDeviceModelID() {
        return this.registeredDeviceModelID;
    }

    public String getRegisteredDeviceProviderCode() {
        return this.registeredDeviceProviderCode;
    }

    public String getRegisteredDevicePublicKeyCertificate() {
        return this.registeredDevicePublicKeyCertificate;
    }

    public String getRegisteredDeviceServiceID() {
        return this.registeredDeviceServiceID;
    }

    public String getRegisteredDeviceServiceVersion() {
        return this.registeredDeviceServiceVersion;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public String getSubType() {
        return this.subType;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getUdc() {
        return this.udc;
    }

    public String getUid() {
        return this.uid;
    }

    public boolean isAgentKyc() {
        return this.agentKyc;
    }

    public boolean isUsesPa() {
        return this.usesPa;
    }

    public boolean isUsesPfa() {
        return this.usesPfa;
    }

    public boolean isUsesPi() {
        return this.usesPi;
    }

    /**
     * Setters take any value, null included. A null replaces a preset such as "AUTH"; it does not
     * restore it.
     */
    public void setAction(String str) {
        this.action = str;
    }

    public void setActivationType(String str) {
        this.activationType = str;
    }

    public void setAgentKyc(boolean z) {
        this.agentKyc = z;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setCi(String str) {
        this.ci = str;
    }

    public void setDeviceSignature(String str) {
        this.deviceSignature = str;
    }

    public void setFdc(String str) {
        this.fdc = str;
    }

    public void setHmac(String str) {
        this.hmac = str;
    }

    public void setIdc(String str) {
        this.idc = str;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setLapuNumber(String str) {
        this.lapuNumber = str;
    }

    public void setLot(String str) {
        this.lot = str;
    }

    public void setLov(String str) {
        this.lov = str;
    }

    public void setPid(String str) {
        this.pid = str;
    }

    public void setPidTs(String str) {
        this.pidTs = str;
    }

    public void setPidType(String str) {
        this.pidType = str;
    }

    public void setRegisteredDeviceCode(String str) {
        this.registeredDeviceCode = str;
    }

    public void setRegisteredDeviceModelID(String str) {
        this.registeredDeviceModelID = str;
    }

    public void setRegisteredDeviceProviderCode(String str) {
        this.registeredDeviceProviderCode = str;
    }

    public void setRegisteredDevicePublicKeyCertificate(String str) {
        this.registeredDevicePublicKeyCertificate = str;
    }

    public void setRegisteredDeviceServiceID(String str) {
        this.registeredDeviceServiceID = str;
    }

    public void setRegisteredDeviceServiceVersion(String str) {
        this.registeredDeviceServiceVersion = str;
    }

    public void setServiceType(String str) {
        this.serviceType = str;
    }

    public void setSubType(String str) {
        this.subType = str;
    }

    public void setTerminalId(String str) {
        this.terminalId = str;
    }

    public void setUdc(String str) {
        this.udc = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }

    public void setUsesPa(boolean z) {
        this.usesPa = z;
    }

    public void setUsesPfa(boolean z) {
        this.usesPfa = z;
    }

    public void setUsesPi(boolean z) {
        this.usesPi = z;
    }
}
