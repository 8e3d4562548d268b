/*
 * Carries the fields of an Aadhaar authentication request: the captured biometric data, the
 * registered-device details, the identifier and the retailer number. Several fields start with
 * fixed literal defaults. Callers fill in the null ones through setters, then hand the bean to the
 * KYC request client. PosKycPresenter.executeKycRequest receives it and copies
 * registeredDeviceCode into the shared TransactionBean before sending.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

public class AadhaarRequestBean {

    /**
     * A primitive, so it defaults to false until setAgentKyc is called.
     */
    private boolean agentKyc;
    /**
     * Every field initialised here keeps this literal value unless a setter replaces it. A setter
     * given null clears the default rather than restoring it.
     */
    private String action = "AUTH";
    private String activationType;
    private String appId = "DEMO";
    /**
     * The fields with no initialiser (ci, deviceSignature, hmac, key, lapuNumber, pid, pidTs, uid
     * and the registered-device fields) stay null until set. Any value the request needs must be
     * supplied by the caller.
     */
    private String ci;
    private String deviceSignature;
    private String fdc = "NC";
    private String hmac;
    private String idc = "NA";
    private String key;
    /**
     * A lapu number for the requestor is also read elsewhere from MyApplication's posPaid request
     * rather than from this bean.
     */
    private String lapuNumber;
    private String lot = "P";
    private String lov = "636103";
    private String pid;
    private String pidTs;
    private String pidType = "X";
    /**
     * These six registered-device fields travel together. Of them, only registeredDeviceCode is
     * read by PosKycPresenter, which stores it as the transaction's unique device code.
     */
    private String registeredDeviceCode;
    private String registeredDeviceModelID;
    private String registeredDeviceProviderCode;
    private String registeredDevicePublicKeyCertificate;
    private String registeredDeviceServiceID;
    private String registeredDeviceServiceVersion;
    /**
     * Default literals are kept as strings even where they look numeric, so they are sent as text.
     */
    private String serviceType = "2";
    private String subType = "FMR";
    private String terminalId = "registered";
    private String udc = "NC";
    private String uid;
    /**
     * The three uses flags start false explicitly; as primitives they would be false anyway.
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

    /**
     * Boolean fields use the is prefix for getters, while the String fields use get.
     */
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
     * Replaces the "AUTH" default, so a request built without this call keeps that action.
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
