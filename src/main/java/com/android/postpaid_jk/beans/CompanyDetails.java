/*
 * Carries a company name and address between Android components as a Parcelable, and maps them to
 * the JSON keys companyName and companyAddress through Gson annotations. The parcel constructor
 * and writeToParcel must read and write the two strings in the same order, name then address, or
 * the values come back swapped.
 */
package com.android.postpaid_jk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyDetails implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild objects from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("companyAddress")
    @Expose
    private String companyAddress;

    public CompanyDetails(Parcel parcel) {
        // Throws at once if the parcel is null, before any read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        companyName = parcel.readString();
        companyAddress = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");

        dest.writeString(companyName);
        dest.writeString(companyAddress);
    }

    public CompanyDetails() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    public final String getCompanyAddress() {
        return companyAddress;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public static final class CREATOR implements Creator<CompanyDetails> {

        @Override
        public CompanyDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new CompanyDetails(parcel);
        }

        @Override
        public CompanyDetails[] newArray(int size) {
            return new CompanyDetails[size];
        }

        private CREATOR() {
        }

        /**
         * The marker argument is ignored; the CREATOR field passes null to it.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

}
