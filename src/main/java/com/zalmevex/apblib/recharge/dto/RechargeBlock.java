package com.zalmevex.apblib.recharge.dto;

public class RechargeBlock {
    public String OS;
    public String amount;
    public String beneficiaryName;
    public String beneficiaryNumber;
    public String benefitAmount;
    public String billDateAndTime;
    public String category;
    public String ccf;
    public String channel;
    public String circleId;
    public String circleName;
    public String depositorNumber;
    public String errMsg;
    public String isBBPS;
    public boolean isInitiatedFromBank;
    public boolean isNPCIBillerEnable;
    public boolean isSuccess;
    public boolean isTimeOut;
    public String lob;
    public String operatorId;
    public String operatorName;
    public String otpVerificationToken;
    public String paymentAmt;
    public String subcategory;
    public String txnRefId;
}
