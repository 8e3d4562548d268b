/*
 * Holds an existing customer's profile and SIM-swap history, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence; the CREATOR relies on this when it rebuilds
 * an instance. Values are stored as received, mostly strings, with two booleans carried as single
 * bytes.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDetailsBean implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel and to size typed arrays; it hands
     * each read to the protected Parcel constructor.
     */
    public static final Creator<CustomerDetailsBean> CREATOR = new Creator<CustomerDetailsBean>() {
        @Override
        public CustomerDetailsBean createFromParcel(Parcel in) {
            return new CustomerDetailsBean(in);
        }

        @Override
        public CustomerDetailsBean[] newArray(int size) {
            return new CustomerDetailsBean[size];
        }
    };
    private String simNumber;
    private String hlrNo;
    private String productType;
    private String cafNumber;
    private String customerName;
    private String dateOfBirth;
    private String fatherName;
    private String activationType;
    private String circleName;
    private boolean matchFound;
    /**
     * This default applies only to the no-argument constructor; an instance rebuilt from a parcel
     * takes whatever string was written, null included.
     */
    private String simSwapReason = "Lost";
    private String email;
    private String alternateNumber;
    private String lastSimswapDate;
    private String noOfSimswaps;
    private String lastSimswapStatus;
    /**
     * Read through isRecreationjourney, whose name differs from the field's.
     */
    private boolean recreationPossible;

    public CustomerDetailsBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, which differs from declaration order:
     * customerName comes before cafNumber, and circleName comes after matchFound. Adding, removing
     * or moving a field on one side only shifts every later value into the wrong field, with no
     * error raised.
     */
    protected CustomerDetailsBean(Parcel in) {
        simNumber = in.readString();
        hlrNo = in.readString();
        customerName = in.readString();
        fatherName = in.readString();
        cafNumber = in.readString();
        dateOfBirth = in.readString();
        activationType = in.readString();
        productType = in.readString();
        // Booleans travel as one byte: true is written as 1, and any non-zero byte reads back as
        // true, so matchFound true round-trips as 1 and then true.
        matchFound = in.readByte() != 0;
        circleName = in.readString();
        simSwapReason = in.readString();
        email = in.readString();
        alternateNumber = in.readString();
        lastSimswapDate = in.readString();
        noOfSimswaps = in.readString();
        lastSimswapStatus = in.readString();
        recreationPossible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds here since every field is
        // a String or a boolean.
        return 0;
    }


    public String getActivationType() {
        return activationType;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getHlrNo() {
        return hlrNo;
    }

    public String getLastSimswapDate() {
        return lastSimswapDate;
    }

    public String getLastSimswapStatus() {
        return lastSimswapStatus;
    }

    public boolean getMatchFound() {
        return matchFound;
    }

    public String getNoOfSimswaps() {
        return noOfSimswaps;
    }

    public String getProductType() {
        return productType;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimSwapReason() {
        return simSwapReason;
    }

    public boolean isRecreationjourney() {
        return recreationPossible;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCircleName(String circleName) {

    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setHlrNo(String hlrNo) {
        this.hlrNo = hlrNo;
    }

    public void setLastSimswapDate(String lastSimswapDate) {
        this.lastSimswapDate = lastSimswapDate;
    }

    public void setLastSimswapStatus(String lastSimswapStatus) {
        this.lastSimswapStatus = lastSimswapStatus;
    }

    public void setMatchFound(boolean matchFound) {
        this.matchFound = matchFound;
    }

    public void setNoOfSimswaps(String noOfSimswaps) {
        this.noOfSimswaps = noOfSimswaps;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimSwapReason(String simSwapReason) {
        this.simSwapReason = simSwapReason;
    }

    /**
     * Must mirror the Parcel constructor step for step; for example, the eighth write is
     * productType and the ninth is the matchFound byte, exactly as they are read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(simNumber);
        dest.writeString(hlrNo);
        dest.writeString(customerName);
        dest.writeString(fatherName);
        dest.writeString(cafNumber);
        dest.writeString(dateOfBirth);
        dest.writeString(activationType);
        dest.writeString(productType);
        dest.writeByte((byte) (matchFound ? 1 : 0));
        dest.writeString(circleName);
        dest.writeString(simSwapReason);
        dest.writeString(email);
        dest.writeString(alternateNumber);
        dest.writeString(lastSimswapDate);
        dest.writeString(noOfSimswaps);
        dest.writeString(lastSimswapStatus);
        // This is the last value written, so a new field belongs after it here and after the
        // matching read in the constructor.
        dest.writeByte((byte) (recreationPossible ? 1 : 0));
    }
}
