/*
 * Plain holder for a mobile number, SIM number and IMSI number as strings, with no validation;
 * each stays null until its setter is called.
 */
package com.android.postpaid_jk.beans;

/**
 * The Class QRSIMBean.
 */
public class QRSIMBean {

    /**
     * QR SIM DATA
     */
    private String mobileNo;
    private String simNo;
    private String imsiNo;

    public QRSIMBean() {
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getImsiNo() {
        return imsiNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }
}
