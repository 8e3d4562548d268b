/*
 * Carries the fields of an Aadhaar authentication request in a mutable bean: pid, session key,
 * HMAC, registered-device details and flags. The no-argument constructor presets action AUTH,
 * appId DEMO and terminalId registered. It also presets the idc, lot, lov, udc, fdc, subType,
 * pidType and serviceType codes. Callers fill in the remaining fields through setters. No setter
 * checks its argument, and no getter derives anything.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class AadhaarRequestBean {
    private String action;

    private String activationType;

    private String appId;

    private String ci;

    private String deviceSignature;

    private String fdc;

    private String hmac;

    private String idc;

    private String journeyType;

    private String key;

    private String lapuNumber;

    private String lot;

    private String lov;

    private String pid;

    private String pidTs;

    private String pidType;

    private String registeredDeviceCode;

    private String registeredDeviceModelID;

    private String registeredDeviceProviderCode;

    private String registeredDevicePublicKeyCertificate;

    private String registeredDeviceServiceID;

    private String registeredDeviceServiceVersion;

    private String subType;

    private String terminalId;

    private String orderId;

    private String udc;

    private String uid;

    /**
     * The uses flags default to false, both by Java's rule for primitive fields and again in the
     * constructor, so a fresh bean reports false for all three.
     */
    private boolean usesPi;

    private boolean usesPa;

    private boolean usesPfa;

    private String serviceType;

    private boolean agentKyc;

    /**
     * Fields not assigned here stay null, so their getters return null until a setter runs. These
     * include activationType, ci, deviceSignature, hmac, journeyType, key, lapuNumber, pid, pidTs,
     * orderId, uid and the six registeredDevice values. The values set here are plain defaults:
     * any setter call overwrites them, and a later call overwrites an earlier one.
     */
    public AadhaarRequestBean() {
        appId = "DEMO";
        action = "AUTH";
        terminalId = "registered";
        idc = "NA";
        lot = "P";
        lov = "636103";
        udc = "NC";
        usesPi = false;
        usesPa = false;
        usesPfa = false;

        // subType, pidType and fdc are grouped after the flags but are set just like the codes
        // above; the order of these assignments does not matter, since none reads another.
        subType = "FMR";
        pidType = "X";
        fdc = "NC";
        // serviceType is kept as the string 2, not a number, so getServiceType returns a String.
        this.serviceType = "2";
    }

    /**
     * Getters return the stored reference with no defaulting, so a value nulled through its setter
     * reads back as null.
     */
    public String getAction() {
        return action;
    }

    public String getActivationType() {
        return activationType;
    }

    public String getAppId() {
        return appId;
    }

    public String getCi() {
        return ci;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public String getFdc() {
        return fdc;
    }

    public String getHmac() {
        return hmac;
    }

    public String getIdc() {
        return idc;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public String getKey() {
        return key;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getLot() {
        return lot;
    }

    public String getLov() {
        return lov;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPid() {
        return pid;
    }

    public String getPidTs() {
        return pidTs;
    }

    public String getPidType() {
        return pidType;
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

    public String getSubType() {
        return subType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUdc() {
        return udc;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reads the field directly; agentKyc has no constructor default, so this is false unless
     * setAgentKyc(true) ran.
     */
    public boolean isAgentKyc() {
        return this.agentKyc;
    }

    public boolean isUsesPa() {
        return usesPa;
    }

    public boolean isUsesPfa() {
        return usesPfa;
    }

    public boolean isUsesPi() {
        return usesPi;
    }

    /**
     * Setters accept any value, including null or empty, and replace the constructor default
     * outright; for example, setAction(null) makes getAction return null rather than AUTH.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setAgentKyc(boolean agentKyc) {
        this.agentKyc = agentKyc;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setFdc(String fdc) {
        this.fdc = fdc;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    /**
     * key, hmac and pid are plain strings here; the bean keeps them as handed in and does no
     * encoding or checking.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setLov(String lov) {
        this.lov = lov;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidTs(String pidTs) {
        this.pidTs = pidTs;
    }

    public void setPidType(String pidType) {
        this.pidType = pidType;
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

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUdc(String udc) {
        this.udc = udc;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The three uses setters are the only way to turn the flags on; for example, setUsesPi(true)
     * makes isUsesPi return true while the other two stay false.
     */
    public void setUsesPa(boolean usesPa) {
        this.usesPa = usesPa;
    }

    public void setUsesPfa(boolean usesPfa) {
        this.usesPfa = usesPfa;
    }

    public void setUsesPi(boolean usesPi) {
        this.usesPi = usesPi;
    }
}
