/*
 * Gson fills these fields from the verification reply, and the getters read them back. A key
 * missing from the reply leaves its String null and its flag false. The two flags accept either of
 * two JSON names.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Details of the prepaid number moving to postpaid (P2P), as the P2P OTP verification returns
 * them. customerAccountBalance is a boxed Double and may be null.
 */
public class GetP2PDetails {

    private String hlrID;
    private String cafNumber;
    private String simNo;
    private String simType;
    private String serviceClass;
    private String activationDate;
    private String imsi;
    private String circleID;
    private String duration;
    private String popUpmessage;
    /**
     * Gson accepts "isMnpFlag" or "mnpFlag" when reading and writes "isMnpFlag".
     */
    @SerializedName(value = "isMnpFlag", alternate = {"mnpFlag"})
    private boolean mnpFlag;
    /**
     * Gson accepts "isSimInsertedFlag" or "simInsertedFlag" when reading and writes
     * "isSimInsertedFlag". An absent key leaves it false.
     */
    @SerializedName(value = "isSimInsertedFlag", alternate = {"simInsertedFlag"})
    private boolean simInsertedFlag;
    private Double customerAccountBalance;

    public String getHlrID() {
        return hlrID;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getSimType() {
        return simType;
    }

    public String getImsi() {
        return imsi;
    }

    public String getDuration() {
        return duration;
    }

    public String getPopUpmessage() {
        return popUpmessage;
    }

    public boolean isMnpFlag() {
        return mnpFlag;
    }

    public boolean isSimInsertedFlag() {
        return simInsertedFlag;
    }

    public Double getCustomerAccountBalance() {
        return customerAccountBalance;
    }
}
