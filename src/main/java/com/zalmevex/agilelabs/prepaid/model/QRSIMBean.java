/*
 * Holds three number strings, imsiNo, mobileNo and simNo. Each setter turns null into an empty
 * string and trims surrounding whitespace, so a value that has been set is never null, though a
 * getter returns null before its setter runs.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class QRSIMBean {
    private String imsiNo;
    private String mobileNo;
    private String simNo;

    public String getImsiNo() {
        return imsiNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo == null ? "" : imsiNo.trim();
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo == null ? "" : mobileNo.trim();
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo == null ? "" : simNo.trim();
    }
}
