/*
 * Carries a KYC update request that pairs a customer's and an agent's authentication data, each
 * with a key, uid, HMAC, pid and pid timestamp. It also holds the customer's new email, new
 * mobile, OTP and data-sharing consent. The no-argument constructor sets action KYC, appId DEMO
 * and terminalId public. It fills every customer and agent credential field, plus the signature,
 * ci and LAPU number, with empty strings. It uses the same idc, lot, lov, udc, fdc and subType
 * codes as AadhaarRequestBean's constructor. Setters overwrite these values without checks.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class AadhaarUpdateRequestBean {

    private String action;

    private String agentHmac;

    private String agentKey;

    private String agentPid;

    private String agentPidTs;

    private String agentUid;

    private String appId;

    private String ci;

    /**
     * Boxed Boolean with no default, so getCustomerDataSharingConsent returns null, not false,
     * until it is set; unboxing it to boolean on a fresh bean throws NullPointerException.
     */
    private Boolean customerDataSharingConsent;

    private String customerHmac;

    private String customerKey;

    /**
     * The constructor does not touch customerNewEmailId, customerNewMobileNo or customerOTP, so
     * unlike the other customer fields they read null, not empty, on a new bean.
     */
    private String customerNewEmailId;

    private String customerNewMobileNo;

    private String customerOTP;

    private String customerPid;

    private String customerPidTs;

    private String customerUid;

    private String deviceSignature;

    private String fdc;

    private String idc;

    private String lot;

    private String lov;

    private String subType;

    private String terminalId;

    private String udc;

    /**
     * The primitive uses flags are false both by Java default and in the constructor.
     */
    private boolean usesPi;

    private boolean usesPa;

    private boolean usesPfa;

    /**
     * Starts empty from the constructor; its setter sits before the constructor in the source,
     * which has no effect on behaviour.
     */
    private String lapuNumber;

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    /**
     * Empty strings rather than null mean the getters for these fields return a non-null value on
     * a fresh bean; for example, getAgentHmac returns an empty string until setAgentHmac is
     * called. Only a setter passing null can make them null.
     */
    public AadhaarUpdateRequestBean() {
        appId = "DEMO";
        action = "KYC";
        deviceSignature = "";
        ci = "";
        terminalId = "public";
        customerKey = "";
        customerUid = "";
        customerHmac = "";
        customerPid = "";
        customerPidTs = "";
        agentKey = "";
        agentUid = "";
        agentHmac = "";
        agentPid = "";
        agentPidTs = "";
        fdc = "NC";
        idc = "NA";
        lot = "P";
        lov = "636103";
        udc = "NC";
        usesPi = false;
        usesPa = false;
        usesPfa = false;
        subType = "FMR";
        // lapuNumber is the last assignment; since nothing here reads another field, moving any of
        // these lines changes nothing.
        this.lapuNumber = "";
    }

    public String getAction() {
        return action;
    }

    public String getAgentHmac() {
        return agentHmac;
    }

    public String getAgentKey() {
        return agentKey;
    }

    public String getAgentPid() {
        return agentPid;
    }

    public String getAgentPidTs() {
        return agentPidTs;
    }

    public String getAgentUid() {
        return agentUid;
    }

    public String getAppId() {
        return appId;
    }

    public String getCi() {
        return ci;
    }

    /**
     * Returns the stored Boolean as is, with none of the null-to-false defaulting that
     * AadhaarKYCBean.getLocalCustomer applies.
     */
    public Boolean getCustomerDataSharingConsent() {
        return customerDataSharingConsent;
    }

    public String getCustomerHmac() {
        return customerHmac;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getCustomerNewEmailId() {
        return customerNewEmailId;
    }

    public String getCustomerNewMobileNo() {
        return customerNewMobileNo;
    }

    public String getCustomerOTP() {
        return customerOTP;
    }

    public String getCustomerPid() {
        return customerPid;
    }

    public String getCustomerPidTs() {
        return customerPidTs;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public String getFdc() {
        return fdc;
    }

    public String getIdc() {
        return idc;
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

    public String getSubType() {
        return subType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getUdc() {
        return udc;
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

    public void setAction(String action) {
        this.action = action;
    }

    public void setAgentHmac(String agentHmac) {
        this.agentHmac = agentHmac;
    }

    public void setAgentKey(String agentKey) {
        this.agentKey = agentKey;
    }

    public void setAgentPid(String agentPid) {
        this.agentPid = agentPid;
    }

    public void setAgentPidTs(String agentPidTs) {
        this.agentPidTs = agentPidTs;
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setCustomerDataSharingConsent(Boolean customerDataSharingConsent) {
        this.customerDataSharingConsent = customerDataSharingConsent;
    }

    public void setCustomerHmac(String customerHmac) {
        this.customerHmac = customerHmac;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public void setCustomerNewEmailId(String customerNewEmailId) {
        this.customerNewEmailId = customerNewEmailId;
    }

    public void setCustomerNewMobileNo(String customerNewMobileNo) {
        this.customerNewMobileNo = customerNewMobileNo;
    }

    /**
     * customerOTP is stored exactly as given; no length or digit check is made here.
     */
    public void setCustomerOTP(String customerOTP) {
        this.customerOTP = customerOTP;
    }

    public void setCustomerPid(String customerPid) {
        this.customerPid = customerPid;
    }

    public void setCustomerPidTs(String customerPidTs) {
        this.customerPidTs = customerPidTs;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setFdc(String fdc) {
        this.fdc = fdc;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setLov(String lov) {
        this.lov = lov;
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

    /**
     * Calling a uses setter is the only way to make its flag true, since the constructor leaves
     * all three false.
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
