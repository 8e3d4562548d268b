/*
 * Holds one bill-payment record as public mutable fields and lets Android pass it between
 * components as a Parcelable. Most fields are strings that default to empty, and the flags default
 * to false. writeToParcel writes every field in one fixed sequence, and the protected Parcel
 * constructor reads them back in exactly that sequence, so the two methods must change together.
 * CREATOR is how Android rebuilds instances, and it calls that constructor for each one.
 * billAmountDetailList goes into the parcel last, as a list written with Parcel.writeList.
 */
package com.zalmevex.apblib.utility.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UtilityBlock implements Parcelable {

    /**
     * The empty-string and false defaults hold only for objects built with the no-argument
     * constructor. The Parcel constructor overwrites each of them with whatever was written, and
     * that can include null strings.
     */
    public String     customerId               = "";
    public String     customerName             = "";
    public String     billerName               = "";
    public String     billerCode               = "";
    public String     billerNumber             = "";
    public String     billDueDate              = "";
    public String     customerMobileNo         = "";
    public String     dueAmount                = "";
    public String     ccf                      = "";
    public String     txnId                    = "";
    public String     subCategory              = "";
    public String     errMsg                   = "";
    public String     txnDateTime              = "";
    public boolean    isSucess                 = false;
    public boolean    isDirectPay              = false;
    public boolean    isTimeOut                = false;
    public boolean    isBBPS                   = false;
    public String     billDueDate1             = "";
    public String     billAmount1              = "";
    public String     filler3                  = "";
    public String     bbpsStatus               = "";
    public boolean    isPartialPay             = false;
    public String     bbpsRefNumber            = "";
    public String     billCycle                = "";
    public String     billDate                 = "";
    public String     feSessionId              = "";
    public String     ref1Label                = "";
    public String     ref1Value                = "";
    public String     ref1ShownLevelValue      = "";
    public String     ref2Label                = "";
    public String     ref2Value                = "";
    public String     ref2ShownLevelValue      = "";
    public String     ref3Label                = "";
    public String     ref3Value                = "";
    public String     ref3ShownLevelValue      = "";
    public String     ref4Label                = "";
    public String     ref4Value                = "";
    public String     ref4ShownLevelValue      = "";
    public String     ref5Label                = "";
    public String     ref5Value                = "";
    public String     ref5ShownLevelValue      = "";
    public String     maxAdvanceAmount         = "";
    public boolean    fromBBPS                 = false;
    public boolean    isDecimalPaymentAllowed  = false;
    public boolean    isNPCIBillerEnable       = false;
    /**
     * This list is created only by the no-argument constructor, not at its declaration. After
     * unparceling, it is whatever list readArrayList returned.
     */
    public ArrayList<FetchBillAmountDetail> billAmountDetailList;
    /**
     * Written and read as a raw int, unlike the boolean flags, so its value crosses the parcel
     * unchanged.
     */
    public int       threeMonthsBiller =0;




    public UtilityBlock() {
        this.billAmountDetailList = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout. Each write must match the read at the same position in
        // UtilityBlock(Parcel); if one slot shifts, every later field is read from the wrong
        // place.
        parcel.writeString(this.customerName);
        parcel.writeString(this.billerName);
        parcel.writeString(this.billerCode);
        parcel.writeString(this.billerNumber);
        parcel.writeString(this.billDueDate);
        parcel.writeString(this.dueAmount);
        parcel.writeString(this.ccf);
        parcel.writeString(this.txnId);
        parcel.writeString(this.subCategory);
        parcel.writeString(this.errMsg);
        parcel.writeString(this.txnDateTime);
        parcel.writeString(this.billDueDate1);
        parcel.writeString(this.billAmount1);
        parcel.writeString(this.filler3);
        parcel.writeString(this.bbpsStatus);
        // Flags are written inverted, false as 1 and true as 0, and the constructor treats 0 as
        // true. For example, isSucess = true writes 0 and reads back as true. Changing only one
        // side flips every flag.
        parcel.writeInt(!this.isSucess  ?1:0);
        parcel.writeInt(!this.isDirectPay ?1:0);
        parcel.writeInt(!this.isTimeOut ?1:0);
        parcel.writeInt(!this.isBBPS ?1:0);
        parcel.writeInt(!this.isPartialPay ?1:0);
        parcel.writeString(this.bbpsRefNumber);
        parcel.writeString(this.billCycle);
        parcel.writeString(this.billDate);
        parcel.writeString(this.ref1Label);
        parcel.writeString(this.ref1Value);
        parcel.writeString(this.ref1ShownLevelValue);
        parcel.writeString(this.ref2Label);
        parcel.writeString(this.ref2Value);
        parcel.writeString(this.ref2ShownLevelValue);
        parcel.writeString(this.ref3Label);
        parcel.writeString(this.ref3Value);
        parcel.writeString(this.ref3ShownLevelValue);
        parcel.writeString(this.ref4Label);
        parcel.writeString(this.ref4Value);
        parcel.writeString(this.ref4ShownLevelValue);
        parcel.writeString(this.ref5Label);
        parcel.writeString(this.ref5Value);
        parcel.writeString(this.ref5ShownLevelValue);
        // isNPCIBillerEnable sits here, after the ref fields and away from its declaration. Its
        // position follows this write sequence, not the order of the fields.
        parcel.writeInt(!this.isNPCIBillerEnable ?1:0);
        parcel.writeInt(this.threeMonthsBiller);
        parcel.writeString(this.customerId);
        parcel.writeString(this.customerMobileNo);
        parcel.writeString(this.feSessionId);
        parcel.writeString(this.maxAdvanceAmount);
        parcel.writeInt(!this.fromBBPS ?1:0);
        parcel.writeInt(!this.isDecimalPaymentAllowed ?1:0);
        // The list's elements must be types that Parcel.writeList can write. The constructor reads
        // them back using FetchBillAmountDetail's class loader.
        parcel.writeList(this.billAmountDetailList);
    }

    /**
     * Field initializers run before this body, so each default is replaced by the parceled value.
     * The reads mirror writeToParcel slot for slot.
     */
    protected UtilityBlock(Parcel in) {
        this.customerName = in.readString();
        this.billerName = in.readString();
        this.billerCode = in.readString();
        this.billerNumber = in.readString();
        this.billDueDate = in.readString();
        this.dueAmount = in.readString();
        this.ccf = in.readString();
        this.txnId = in.readString();
        this.subCategory = in.readString();
        this.errMsg = in.readString();
        this.txnDateTime = in.readString();
        this.billDueDate1 = in.readString();
        this.billAmount1 = in.readString();
        this.filler3 = in.readString();
        this.bbpsStatus = in.readString();
        // Any stored value other than 0, including the 1 written for false, gives false.
        this.isSucess = in.readInt() == 0;
        this.isDirectPay = in.readInt() == 0;
        this.isTimeOut = in.readInt() == 0;
        this.isBBPS = in.readInt() == 0;
        this.isPartialPay = in.readInt() == 0;
        this.bbpsRefNumber = in.readString();
        this.billCycle = in.readString();
        this.billDate = in.readString();
        this.ref1Label = in.readString();
        this.ref1Value = in.readString();
        this.ref1ShownLevelValue = in.readString();
        this.ref2Label = in.readString();
        this.ref2Value = in.readString();
        this.ref2ShownLevelValue = in.readString();
        this.ref3Label = in.readString();
        this.ref3Value = in.readString();
        this.ref3ShownLevelValue = in.readString();
        this.ref4Label = in.readString();
        this.ref4Value = in.readString();
        this.ref4ShownLevelValue = in.readString();
        this.ref5Label = in.readString();
        this.ref5Value = in.readString();
        this.ref5ShownLevelValue = in.readString();
        this.isNPCIBillerEnable = in.readInt() == 0;
        this.threeMonthsBiller  =in.readInt();
        this.customerId = in.readString();
        this.customerMobileNo = in.readString();
        this.feSessionId = in.readString();
        this.maxAdvanceAmount = in.readString();
        this.fromBBPS = in.readInt() == 0;
        this.isDecimalPaymentAllowed = in.readInt() == 0;
        // The list field is assigned only here. On this path the no-argument constructor's empty
        // list is never created, so the field holds whatever readArrayList returns.
        this.billAmountDetailList = in.readArrayList(FetchBillAmountDetail.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild one object from a parcel and newArray to allocate
     * arrays of UtilityBlock when it unparcels several.
     */
    public static final Creator<UtilityBlock> CREATOR = new Creator<UtilityBlock>() {
        @Override
        public UtilityBlock createFromParcel(Parcel source) {
            return new UtilityBlock(source);
        }

        @Override
        public UtilityBlock[] newArray(int size) {
            return new UtilityBlock[size];
        }
    };
}
