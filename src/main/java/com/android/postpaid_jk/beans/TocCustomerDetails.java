/*
 * Holds a customer's name, father's name, date of birth and address as strings. Gson fills them
 * from the customerName, customerFatherName, customerDob and customerAddress keys, and they can be
 * written to and read from an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.android.postpaid_jk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TocCustomerDetails implements Parcelable {
    /**
     * Android's Parcelable lookup needs this public static field named CREATOR. The private nested
     * constructor keeps it the only factory instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    @SerializedName("customerAddress")
    @Expose
    private String customerAddress;
    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    @SerializedName("customerDob")
    @Expose
    private String customerDob;
    @SerializedName("customerFatherName")
    @Expose
    private String customerFatherName;
    @SerializedName("customerName")
    @Expose
    private String customerName;

    /**
     * Reads name, father's name, birth date and address, the same order writeToParcel writes them.
     * Swapping two lines would exchange those values after a round trip.
     */
    public TocCustomerDetails(Parcel parcel) {
        customerName = parcel.readString();
        customerFatherName = parcel.readString();
        customerDob = parcel.readString();
        customerAddress = parcel.readString();
    }

    /**
     * Leaves every field null, to be filled by Gson or by the setters.
     */
    public TocCustomerDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(customerName);
        parcel.writeString(customerFatherName);
        parcel.writeString(customerDob);
        parcel.writeString(customerAddress);
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getCustomerFatherName() {
        return customerFatherName;
    }

    public final void setCustomerFatherName(String customerFatherName) {
        this.customerFatherName = customerFatherName;
    }

    public final String getCustomerDob() {
        return customerDob;
    }

    public final void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    public final String getCustomerAddress() {
        return customerAddress;
    }

    public final void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public static final class CREATOR implements Creator<TocCustomerDetails> {

        private CREATOR() {
        }

        @Override
        public TocCustomerDetails createFromParcel(Parcel parcel) {
            return new TocCustomerDetails(parcel);
        }

        @Override
        public TocCustomerDetails[] newArray(int size) {
            return new TocCustomerDetails[size];
        }
    }
}
