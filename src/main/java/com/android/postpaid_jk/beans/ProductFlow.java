/*
 * Holds one product type and its list of allowed plan strings, mapped by Gson from the keys
 * "productType" and "allowedPlan" and passed between Android components as a Parcelable.
 * writeToParcel writes productType then allowedPlan, and the Parcel constructor reads them back in
 * that same order, so any added field must be written and read at the same position in both.
 */
package com.android.postpaid_jk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductFlow implements Parcelable {

    /**
     * Android finds the parcel factory through a public static field that must be named CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("allowedPlan")
    private List<String> allowedPlan;
    @Expose
    @SerializedName("productType")
    private String productType;

    public ProductFlow(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        productType = parcel.readString();
        // A null list written with writeStringList comes back as null here, not as an empty list.
        allowedPlan = parcel.createStringArrayList();

    }

    public ProductFlow() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(productType);
        parcel.writeStringList(allowedPlan);
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    public final List<String> getAllowedPlan() {
        return this.allowedPlan;
    }

    public final void setAllowedPlan(List<String> allowedPlan) {
        this.allowedPlan = allowedPlan;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public static final class CREATOR implements Parcelable.Creator<ProductFlow> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ProductFlow createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProductFlow(parcel);
        }

        @Override
        public ProductFlow[] newArray(int size) {
            return new ProductFlow[size];
        }
    }
}
