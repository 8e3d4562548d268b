/*
 * Carries one customer's subscriber, SIM and SIM-swap details between Android components as a
 * Parcelable with plain getters and setters. writeToParcel and the Parcel constructor are a pair
 * that must list the fields in exactly the same order, because a Parcel is read back by position.
 * Adding a field means adding it at the same position in both.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDetailsBean implements Parcelable {
    private String activationType, alternateNumber, cafNumber, circleName, customerName, dateOfBirth, email, fatherName,
            hlrNo, productType, simNumber;

    /*simswapDetails*/
    private String lastSimswapDate, lastSimswapStatus, noOfSimswaps, simSwapReason = "Lost";
    /**
     * matchFound and recreationPossible travel in the parcel as one byte each. isJK10 is not
     * written, so an instance rebuilt from a parcel has it false.
     */
    private boolean matchFound, isJK10, recreationPossible;

    public CustomerDetailsBean() {
    }

    /**
     * Reads strings and bytes in the order writeToParcel writes them. If two adjacent string reads
     * were swapped, their values would land in the wrong fields with no error.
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
        // Any non-zero byte reads as true, which matches the 0x01 written for true.
        matchFound = in.readByte() != 0x00;
        circleName = in.readString();
        simSwapReason = in.readString();
        email = in.readString();

        alternateNumber = in.readString();
        lastSimswapDate = in.readString();
        noOfSimswaps = in.readString();
        lastSimswapStatus = in.readString();
        recreationPossible = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        // Stores the boolean as byte 0x01 or 0x00, which the Parcel constructor reads back by
        // comparing with zero.
        dest.writeByte((byte) (matchFound ? 0x01 : 0x00));
        dest.writeString(circleName);
        dest.writeString(simSwapReason);
        dest.writeString(email);
        dest.writeString(alternateNumber);
        dest.writeString(lastSimswapDate);
        dest.writeString(noOfSimswaps);
        dest.writeString(lastSimswapStatus);
        dest.writeByte((byte) (recreationPossible ? 0x01 : 0x00));
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the bean from a Parcel, so it
     * must stay even though nothing here calls it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CustomerDetailsBean> CREATOR
            = new Parcelable.Creator<CustomerDetailsBean>() {
        @Override
        public CustomerDetailsBean createFromParcel(Parcel in) {
            return new CustomerDetailsBean(in);
        }

        @Override
        public CustomerDetailsBean[] newArray(int size) {
            return new CustomerDetailsBean[size];
        }
    };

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

    public boolean isJK10() {
        return isJK10;
    }

    /**
     * Returns recreationPossible even though the getter name differs from the field name. There is
     * no setter, so the value stays false unless it comes from a parcel.
     */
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

    public void setJK10(boolean isJK10) {
        this.isJK10 = isJK10;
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
}
