/*
 * Carries one recharge between screens as an Android Parcelable. writeToParcel flattens every
 * field into a Parcel, and CREATOR rebuilds a new object from it through the Parcel constructor.
 * The two methods must list the same fields in the same order, because a Parcel stores no field
 * names and the reader consumes values in sequence.
 */
package com.zalmevex.apblib.recharge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recharge (mobile or DTH) as the screens build it up and pass it on, from the entry through
 * the OTP to the result: the operator and circle, the numbers, the amounts and the outcome.
 */
public class RechargeBlock implements Parcelable {
    /**
     * Public mutable fields, set directly by whichever screen holds the object, with no checks;
     * strings default to null and booleans to false.
     */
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

    public RechargeBlock() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: fourteen strings, four booleans, then seven
     * strings. A new field needs its read and its write at the same position, or every later field
     * receives the wrong value.
     */
    protected RechargeBlock(Parcel in) {
        OS = in.readString();
        amount = in.readString();
        beneficiaryName = in.readString();
        beneficiaryNumber = in.readString();
        benefitAmount = in.readString();
        billDateAndTime = in.readString();
        category = in.readString();
        ccf = in.readString();
        channel = in.readString();
        circleId = in.readString();
        circleName = in.readString();
        depositorNumber = in.readString();
        errMsg = in.readString();
        // isBBPS is a string, not a boolean, so it travels through readString; the result screen
        // compares it with "true", ignoring case.
        isBBPS = in.readString();
        // Each boolean travels as one byte; any nonzero byte reads as true, which matches the 1 or
        // 0 written in writeToParcel.
        isInitiatedFromBank = in.readByte() != 0;
        isNPCIBillerEnable = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
        isTimeOut = in.readByte() != 0;
        lob = in.readString();
        operatorId = in.readString();
        operatorName = in.readString();
        otpVerificationToken = in.readString();
        paymentAmt = in.readString();
        subcategory = in.readString();
        txnRefId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OS);
        dest.writeString(amount);
        dest.writeString(beneficiaryName);
        dest.writeString(beneficiaryNumber);
        dest.writeString(benefitAmount);
        dest.writeString(billDateAndTime);
        dest.writeString(category);
        dest.writeString(ccf);
        dest.writeString(channel);
        dest.writeString(circleId);
        dest.writeString(circleName);
        dest.writeString(depositorNumber);
        dest.writeString(errMsg);
        dest.writeString(isBBPS);
        dest.writeByte((byte) (isInitiatedFromBank ? 1 : 0));
        dest.writeByte((byte) (isNPCIBillerEnable ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeByte((byte) (isTimeOut ? 1 : 0));
        dest.writeString(lob);
        dest.writeString(operatorId);
        dest.writeString(operatorName);
        dest.writeString(otpVerificationToken);
        dest.writeString(paymentAmt);
        dest.writeString(subcategory);
        dest.writeString(txnRefId);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors, only strings and flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the class from a Parcel; newArray
     * returns a null-filled array of the requested size.
     */
    public static final Creator<RechargeBlock> CREATOR = new Creator<RechargeBlock>() {
        @Override
        public RechargeBlock createFromParcel(Parcel in) {
            return new RechargeBlock(in);
        }

        @Override
        public RechargeBlock[] newArray(int size) {
            return new RechargeBlock[size];
        }
    };
}
