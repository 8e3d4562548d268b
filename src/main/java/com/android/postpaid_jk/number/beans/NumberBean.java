/*
 * Describes one number with its price, inventory and location ids, draft flag, type, view id and
 * optional vanity code. It implements Serializable.
 */
package com.android.postpaid_jk.number.beans;

import java.io.Serializable;

public class NumberBean implements Serializable {

    private String number;
    private double price;
    private String inventoryId;
    private boolean savedInDraft;
    private String numberType;
    private String viewId;
    private String vanityCode;
    private String locationId;

    /**
     * Sets every field except vanityCode, which stays null until setVanityCode runs. inventoryId,
     * savedInDraft and locationId have no getter or setter, so they keep the constructor's values.
     */
    public NumberBean(String number, double price, String inventoryId, boolean savedInDraft, String numberType, String viewId, String locationId) {
        this.number = number;
        this.price = price;
        this.inventoryId = inventoryId;
        this.savedInDraft = savedInDraft;
        this.numberType = numberType;
        this.viewId = viewId;
        this.locationId = locationId;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberType() {
        return numberType;
    }

    public double getPrice() {
        return price;
    }

    public String getVanityCode() {
        return vanityCode;
    }

    public String getViewId() {
        return viewId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * This setter is the only way this class gives vanityCode a value.
     */
    public void setVanityCode(String vanityCode) {
        this.vanityCode = vanityCode;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

}
