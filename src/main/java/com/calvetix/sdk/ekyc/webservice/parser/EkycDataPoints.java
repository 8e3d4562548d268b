/*
 * Request body for the authentication call: 33 string fields filled through setters and serialized
 * by the Retrofit Gson converter. Gson writes each field under its own name, so the mixed casing
 * (Uid, UIDAITxn, otp, clientId) is the wire format and renaming a field changes the request.
 * Fields left null are omitted, since Gson skips nulls by default. The copy constructor carries
 * over only part of the fields.
 */
package com.calvetix.sdk.ekyc.webservice.parser;

public class EkycDataPoints {

    /**
     * Each field below becomes one JSON key of exactly this spelling; no annotations rename them,
     * so a field keeps its name unless the key the gateway expects changes too.
     */
    private String Uid;
    private String Idc;
    /**
     * Serialized as "UIDAITxn"; the copy constructor does not carry it over.
     */
    private String UIDAITxn;
    private String Ci;
    private String EncryptedSessionKey;
    private String Fdc;
    private String Ts;
    private String Udc;
    private String TerminalId;
    private String PublicIp;
    private String EncryptedPid;
    private String EncryptedHmac;
    /**
     * None of the fields from otp to pa is carried over by the copy constructor, so a copied
     * object needs them set again if the request is to include them.
     */
    private String otp;
    private String wadh;
    private String bt;
    private String pin;
    private String pfa;
    private String pi;
    private String pa;
    private String clientId;
    /**
     * Goes out in the body with the other fields; the client logs at BASIC, so bodies holding it
     * are not written to the log.
     */
    private String securityToken;
    private String IsKyc;
    private String requestPrintFormatPdfFromUIDAI;
    private String reasonForAuth;
    /**
     * dpId through mc are taken over by the copy constructor, while bio and tid below are not.
     */
    private String  dpId;
    private String  rdsId;
    private String  rdsVer;
    private String  dc;
    private String  mi;
    private String  mc;
    private String bio;
    private String tid;
    private String Lov;

    /**
     * Starts with every field null, so any field not set later is omitted from the JSON.
     */
    public EkycDataPoints() {}

    /**
     * Shallow copy of 22 of the 33 fields; Idc, UIDAITxn, otp, wadh, bt, pin, pfa, pi, pa, bio and
     * tid stay null. Sharing the String references is enough because strings are immutable. A null
     * argument throws NullPointerException at the first getter.
     */
    public EkycDataPoints(EkycDataPoints dataPoints) {
        this.Ts = dataPoints.getTs();
        this.Lov = dataPoints.getLov();
        this.EncryptedSessionKey = dataPoints.getEncryptedSessionKey();
        this.Fdc = dataPoints.getFdc();
        this.Udc = dataPoints.getUdc();
        this.TerminalId = dataPoints.getTerminalId();
        this.PublicIp = dataPoints.getPublicIp();
        this.EncryptedPid = dataPoints.getEncryptedPid();
        this.EncryptedHmac = dataPoints.getEncryptedHmac();
        this.Uid = dataPoints.getUid();
        this.Ci = dataPoints.getCi();
        this.clientId = dataPoints.getClientId();
        this.securityToken = dataPoints.getSecurityToken();
        this.IsKyc = dataPoints.getIsKyc();
        this.requestPrintFormatPdfFromUIDAI = dataPoints.getRequestPrintFormatPdfFromUIDAI();
        this.reasonForAuth = dataPoints.getReasonForAuth();
        this.dpId = dataPoints.getDpId();
        this.rdsId = dataPoints.getRdsId();
        this.rdsVer = dataPoints.getRdsVer();
        this.dc = dataPoints.getDc();
        this.mi = dataPoints.getMi();
        this.mc = dataPoints.getMc();
    }

    /**
     * Getters return the stored value unchanged; nothing is trimmed, checked or defaulted, so any
     * of them may return null.
     */
    public String getBio() {
        return bio;
    }

    public String getBt() {
        return bt;
    }

    public String getCi() {
        return Ci;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDc() {
        return dc;
    }

    public String getDpId() {
        return dpId;
    }

    public String getEncryptedHmac() {
        return EncryptedHmac;
    }

    public String getEncryptedPid() {
        return EncryptedPid;
    }

    public String getEncryptedSessionKey() {
        return EncryptedSessionKey;
    }

    public String getFdc() {
        return Fdc;
    }

    public String getIdc() {
        return Idc;
    }

    public String getIsKyc() {
        return IsKyc;
    }

    public String getLov() {
        return Lov;
    }

    public String getMc() {
        return mc;
    }

    public String getMi() {
        return mi;
    }

    public String getOtp() {
        return otp;
    }

    public String getPa() {
        return pa;
    }

    public String getPfa() {
        return pfa;
    }

    public String getPi() {
        return pi;
    }

    public String getPin() {
        return pin;
    }

    public String getPublicIp() {
        return PublicIp;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getReasonForAuth() {
        return reasonForAuth;
    }

    public String getRequestPrintFormatPdfFromUIDAI() {
        return requestPrintFormatPdfFromUIDAI;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public String getTid() {
        return tid;
    }

    public String getTs() {
        return Ts;
    }

    public String getUIDAITxn() {
        return UIDAITxn;
    }

    public String getUdc() {
        return Udc;
    }

    public String getUid() {
        return Uid;
    }

    public String getWadh() {
        return wadh;
    }

    /**
     * Setters store the value as given; passing null clears the field, which then drops its key
     * from the serialized request.
     */
    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setCi(String ci) {
        Ci = ci;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setEncryptedHmac(String encryptedHmac) {
        EncryptedHmac = encryptedHmac;
    }

    public void setEncryptedPid(String encryptedPid) {
        EncryptedPid = encryptedPid;
    }

    public void setEncryptedSessionKey(String encryptedSessionKey) {
        EncryptedSessionKey = encryptedSessionKey;
    }

    public void setFdc(String fdc) {
        Fdc = fdc;
    }

    public void setIdc(String idc) {
        Idc = idc;
    }

    public void setIsKyc(String isKyc) {
        IsKyc = isKyc;
    }

    public void setLov(String lov) {
        Lov = lov;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }

    public void setPfa(String pfa) {
        this.pfa = pfa;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPublicIp(String publicIp) {
        PublicIp = publicIp;
    }

    public void setRdsId(String rdsId) {
        this.rdsId = rdsId;
    }

    public void setRdsVer(String rdsVer) {
        this.rdsVer = rdsVer;
    }

    public void setReasonForAuth(String reasonForAuth) {
        this.reasonForAuth = reasonForAuth;
    }

    public void setRequestPrintFormatPdfFromUIDAI(String requestPrintFormatPdfFromUIDAI) {
        this.requestPrintFormatPdfFromUIDAI = requestPrintFormatPdfFromUIDAI;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTs(String ts) {
        Ts = ts;
    }

    /**
     * The parameter shadows the field of the same name, so the assignment has to go through this.
     */
    public void setUIDAITxn(String UIDAITxn) {
        this.UIDAITxn = UIDAITxn;
    }

    public void setUdc(String udc) {
        Udc = udc;
    }

    /**
     * No format check happens here; Utillities.validateAadhaar is a separate method and is not
     * called by this setter.
     */
    public void setUid(String uid) {
        Uid = uid;
    }

    public void setWadh(String wadh) {
        this.wadh = wadh;
    }
}
