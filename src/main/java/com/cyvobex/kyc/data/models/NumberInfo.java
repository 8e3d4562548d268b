/*
 * Carries one phone number entry read from or written to JSON by Gson, with inventory and view
 * identifiers, a type, a vanity code, a price and a draft flag. Values are stored as given and are
 * not checked.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NumberInfo {
    @Expose
    @SerializedName("inventoryId")
    private String inventoryId;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("numberType")
    private String numberType;
    /**
     * Price is a primitive double, so an absent JSON value reads as 0.0 and cannot be told apart
     * from a real price of zero.
     */
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * The field adds an is prefix, yet the JSON key is savedInDraft; the accessor isSavedInDraft
     * and the setter setSavedInDraft follow the field name.
     */
    @Expose
    @SerializedName("savedInDraft")
    private boolean isSavedInDraft;
    @Expose
    @SerializedName("vanityCode")
    private String vanityCode;

    @Expose
    @SerializedName("viewId")
    private String viewId;

    public final String getInventoryId() {
        return this.inventoryId;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getNumberType() {
        return this.numberType;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getVanityCode() {
        return this.vanityCode;
    }

    public final String getViewId() {
        return this.viewId;
    }

    public final boolean isSavedInDraft() {
        return this.isSavedInDraft;
    }

    public final void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setSavedInDraft(boolean isSavedInDraft) {
        this.isSavedInDraft = isSavedInDraft;
    }

    public final void setVanityCode(String vanityCode) {
        this.vanityCode = vanityCode;
    }

    public final void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
