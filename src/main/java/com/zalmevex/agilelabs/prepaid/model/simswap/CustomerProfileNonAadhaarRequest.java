/*
 * Carries customer profile inputs and retailer details, plus an optional nested SimSwapBean,
 * between Android components through Parcelable. writeToParcel writes the seven Strings and then
 * the bean, and the Parcel constructor reads them back in that same order. Adding or moving a
 * field means changing both methods together, or values land in the wrong fields. Setters and
 * getters store and return values unchanged.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerProfileNonAadhaarRequest implements Parcelable {


    private String msisdn;
    private String name;
    private String dob;
    private String fatherName;
    private String retailerLapuNumber;
    private String retailerNdsCircleCode;
    private String appName;

    /**
     * No-arg constructor for building the request field by field through the setters; every field
     * starts null.
     */
    public CustomerProfileNonAadhaarRequest() {
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel; it delegates to the
     * protected constructor.
     */
    public static final Creator<CustomerProfileNonAadhaarRequest> CREATOR = new Creator<CustomerProfileNonAadhaarRequest>() {
        @Override
        public CustomerProfileNonAadhaarRequest createFromParcel(Parcel in) {
            return new CustomerProfileNonAadhaarRequest(in);
        }

        @Override
        public CustomerProfileNonAadhaarRequest[] newArray(int size) {
            return new CustomerProfileNonAadhaarRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // A value of 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msisdn);
        dest.writeString(name);
        dest.writeString(dob);
        dest.writeString(fatherName);
        dest.writeString(retailerLapuNumber);
        dest.writeString(retailerNdsCircleCode);
        dest.writeString(appName);
        // Written last; a null bean is written as null and reads back as null.
        dest.writeParcelable(simSwapBean, flags);
    }

    protected CustomerProfileNonAadhaarRequest(Parcel in) {
        msisdn = in.readString();
        name = in.readString();
        dob = in.readString();
        fatherName = in.readString();
        retailerLapuNumber = in.readString();
        retailerNdsCircleCode = in.readString();
        appName = in.readString();
        // Passing SimSwapBean's class loader lets readParcelable find its CREATOR while
        // unmarshalling.
        simSwapBean = in.readParcelable(SimSwapBean.class.getClassLoader());
    }

    private SimSwapBean simSwapBean;

    public String getAppName() {
        return appName;
    }

    public String getDob() {
        return dob;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public String getRetailerLapuNumber() {
        return retailerLapuNumber;
    }

    public String getRetailerNdsCircleCode() {
        return retailerNdsCircleCode;
    }

    public SimSwapBean getSimSwapBean() {
        return simSwapBean;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRetailerLapuNumber(String retailerLapuNumber) {
        this.retailerLapuNumber = retailerLapuNumber;
    }

    public void setRetailerNdsCircleCode(String retailerNdsCircleCode) {
        this.retailerNdsCircleCode = retailerNdsCircleCode;
    }

    public void setSimSwapBean(SimSwapBean simSwapBean) {
        this.simSwapBean = simSwapBean;
    }
}
