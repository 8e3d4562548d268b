package com.android.postpaid_jk.beans;

/**
 * This class has no accessors. Its fields can only be set or read through reflection.
 * customerAccountBalance is a boxed Double and may be null.
 */
public class GetP2PDetails{
    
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
    private boolean mnpFlag;
    private boolean simInsertedFlag;
    private Double customerAccountBalance;
}
