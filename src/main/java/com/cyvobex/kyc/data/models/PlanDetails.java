/*
 * Wraps a single price bound to the JSON key price; as a primitive double it reads 0.0 when never
 * set.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlanDetails {
    @Expose
    @SerializedName("price")
    private double price;

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }
}
