/*
 * Carries a subscriber's reconnection data (names, amount, bill and due dates, eligibility, error
 * text, number, circle, account number and the allowed products and plans) between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fifteen fields
 * in one fixed order, so both must change together or values land in the wrong fields. CREATOR
 * rebuilds instances from parcels and also makes the copy returned by createSubmitOrderCopy, which
 * takes the thirteen string fields but not the two lists.
 */
package com.android.postpaid_jk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReconnectionDetails implements Parcelable {

    /**
     * Android looks up the parcel factory through a public static field with this exact name; the
     * same object also builds the copies returned by createSubmitOrderCopy.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String fname;
    private String lname;
    private String amount;
    private String subscriberType;
    private String dob;
    private String dueDate;
    /**
     * Eligibility is text, not a boolean, and its getter isEligible() returns that String; it is
     * null when unset.
     */
    private String isEligible;
    private String billDate;
    private String mname;
    private String errorMessage;
    private String msisdn;
    private String circle;
    private String accountNumber;
    @Expose
    @SerializedName("allowedProduct")
    private List<ProductFlow> allowedProduct;
    @Expose
    @SerializedName("allowedPlan")
    private List<String> allowedPlan;

    /**
     * Reads the thirteen strings and then the two lists in exactly the order writeToParcel writes
     * them; the empty constructor leaves everything null first.
     */
    public ReconnectionDetails(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        fname = parcel.readString();
        lname = parcel.readString();
        amount = parcel.readString();
        subscriberType = parcel.readString();
        dob = parcel.readString();
        dueDate = parcel.readString();
        isEligible = parcel.readString();
        billDate = parcel.readString();
        mname = parcel.readString();
        errorMessage = parcel.readString();
        msisdn = parcel.readString();
        circle = parcel.readString();
        accountNumber = parcel.readString();
        // Each element is rebuilt through ProductFlow's CREATOR; a list written as null comes back
        // null.
        allowedProduct = parcel.createTypedArrayList(ProductFlow.CREATOR);
        allowedPlan = parcel.createStringArrayList();
    }

    public ReconnectionDetails() {
    }

    /**
     * Write order here is the read order in the Parcel constructor; for example, moving circle
     * ahead of msisdn in only one of them would swap those two values after a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(fname);
        parcel.writeString(lname);
        parcel.writeString(amount);
        parcel.writeString(subscriberType);
        parcel.writeString(dob);
        parcel.writeString(dueDate);
        parcel.writeString(isEligible);
        parcel.writeString(billDate);
        parcel.writeString(mname);
        parcel.writeString(errorMessage);
        parcel.writeString(msisdn);
        parcel.writeString(circle);
        parcel.writeString(accountNumber);
        // Calls each ProductFlow's own writeToParcel, so the element layout is set by ProductFlow.
        parcel.writeTypedList(allowedProduct);
        parcel.writeStringList(allowedPlan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final List<String> getAllowedPlan() {
        return allowedPlan;
    }

    public final void setAllowedPlan(List<String> allowedPlan) {
        this.allowedPlan = allowedPlan;
    }

    public final List<ProductFlow> getAllowedProduct() {
        return allowedProduct;
    }

    public final void setAllowedProduct(List<ProductFlow> allowedProduct) {
        this.allowedProduct = allowedProduct;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getBillDate() {
        return billDate;
    }

    public final void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public final String getCircle() {
        return circle;
    }

    public final void setCircle(String circle) {
        this.circle = circle;
    }

    public final String getDob() {
        return dob;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final String getDueDate() {
        return dueDate;
    }

    public final void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getFname() {
        return fname;
    }

    public final void setFname(String fname) {
        this.fname = fname;
    }

    public final String getLname() {
        return lname;
    }

    public final void setLname(String lname) {
        this.lname = lname;
    }

    public final String getMname() {
        return mname;
    }

    public final void setMname(String mname) {
        this.mname = mname;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final String getSubscriberType() {
        return subscriberType;
    }

    public final void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    /**
     * Named like a boolean getter but returns the String field unchanged.
     */
    public final String isEligible() {
        return isEligible;
    }

    public final void setEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    public static final ReconnectionDetails createSubmitOrderCopy(ReconnectionDetails reconnectionDetails) {
        return CREATOR.createSubmitOrderCopy(reconnectionDetails);
    }

    public static final class CREATOR implements Parcelable.Creator<ReconnectionDetails> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh instance and copies the thirteen string fields through their setters;
         * allowedProduct and allowedPlan are not copied, so they stay null in the result. For
         * example, a source whose getAllowedPlan() returns ["A"] yields a copy whose
         * getAllowedPlan() returns null. Sharing the String values needs no deep copy because
         * String is immutable.
         */
        public final ReconnectionDetails createSubmitOrderCopy(ReconnectionDetails reconnectionResult) {
            // Throws at once if the source is null, before any copying starts.
            Intrinsics.checkNotNullParameter(reconnectionResult, "reconnectionResult");
            ReconnectionDetails reconnectionDetails = new ReconnectionDetails();
            reconnectionDetails.setFname(reconnectionResult.getFname());
            reconnectionDetails.setLname(reconnectionResult.getLname());
            reconnectionDetails.setAmount(reconnectionResult.getAmount());
            reconnectionDetails.setSubscriberType(reconnectionResult.getSubscriberType());
            reconnectionDetails.setDob(reconnectionResult.getDob());
            reconnectionDetails.setDueDate(reconnectionResult.getDueDate());
            reconnectionDetails.setEligible(reconnectionResult.isEligible());
            reconnectionDetails.setBillDate(reconnectionResult.getBillDate());
            reconnectionDetails.setMname(reconnectionResult.getMname());
            reconnectionDetails.setMsisdn(reconnectionResult.getMsisdn());
            reconnectionDetails.setCircle(reconnectionResult.getCircle());
            reconnectionDetails.setAccountNumber(reconnectionResult.getAccountNumber());
            reconnectionDetails.setErrorMessage(reconnectionResult.getErrorMessage());
            return reconnectionDetails;
        }

        @Override
        public ReconnectionDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ReconnectionDetails(parcel);
        }

        @Override
        public ReconnectionDetails[] newArray(int size) {
            // Every slot of the new array starts as null; the caller fills it.
            return new ReconnectionDetails[size];
        }
    }
}
