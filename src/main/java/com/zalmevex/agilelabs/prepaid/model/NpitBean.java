/*
 * Holds a subscriber's account and billing details in a form that both Gson and Android parcelling
 * can move. The Gson annotations fix the JSON keys, while writeToParcel and the Parcel constructor
 * carry the same eleven strings in declaration order.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NpitBean implements Parcelable {

    public static final Creator<NpitBean> CREATOR = new Creator<NpitBean>() {
        @Override
        public NpitBean createFromParcel(Parcel in) {
            return new NpitBean(in);
        }

        @Override
        public NpitBean[] newArray(int size) {
            return new NpitBean[size];
        }
    };
    @Expose
    @SerializedName("circle")
    private String circle;
    @Expose
    @SerializedName("subscriberType")
    private String subscriberType;
    /**
     * The three name parts start as empty strings rather than null, so a bean made with the
     * no-argument constructor reports unset names as empty; a parcel can still restore null if
     * null was written.
     */
    @Expose
    @SerializedName("fname")
    private String fname = "";
    @Expose
    @SerializedName("mname")
    private String mname = "";
    @Expose
    @SerializedName("lname")
    private String lname = "";
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    /**
     * The amount and both dates are kept as the strings given; nothing here parses or formats
     * them.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("dueDate")
    private String dueDate;
    @Expose
    @SerializedName("billDate")
    private String billDate;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    public NpitBean() {
        /**
         * Empty Constructor
         */
    }

    /**
     * Reads one string per field in declaration order, matching writeToParcel; a new field must go
     * in at the same position on both sides.
     */
    protected NpitBean(Parcel in) {
        circle = in.readString();
        subscriberType = in.readString();
        fname = in.readString();
        mname = in.readString();
        lname = in.readString();
        dob = in.readString();
        accountNumber = in.readString();
        amount = in.readString();
        dueDate = in.readString();
        billDate = in.readString();
        msisdn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCircle() {
        return circle;
    }

    public String getDob() {
        return dob;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getMname() {
        return mname;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSubscriberType() {
        return subscriberType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    /**
     * Writes eleven strings in the order the constructor reads them; for example, msisdn is
     * written last and read last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circle);
        dest.writeString(subscriberType);
        dest.writeString(fname);
        dest.writeString(mname);
        dest.writeString(lname);
        dest.writeString(dob);
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeString(dueDate);
        dest.writeString(billDate);
        dest.writeString(msisdn);
    }
}
