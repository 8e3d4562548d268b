/*
 * Holds the data part of the debit card inventory reply: the list of card products, the retailer's
 * address, the order limits and the total unsold count. Gson fills each field from the JSON key in
 * its @SerializedName. Each getter returns its field as stored and each setter replaces it, with
 * no checks or copies, so changing a returned list changes this object.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    /**
     * Stays null when the JSON has no inventoryDetails key, so check for null before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("inventoryDetails")
    private List<InventoryDetail> inventoryDetails = null;
    @SerializedName("maxOrderMessage")
    private String maxOrderMessage;
    /**
     * This is a String here, while InventoryDetail holds its own maxOrderableQty as an Integer.
     * Gson also fills a String field from a JSON number, so 5 arrives as "5".
     */
    @SerializedName("maxOrderableQty")
    private String maxOrderableQty;
    @SerializedName("nextOrderAllowed")
    private String nextOrderAllowed;
    @SerializedName("retailerAddress")
    private RetailerAddress retailerAddress;
    /**
     * This is an Integer, not an int, so a missing key leaves it null, and unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("totalUnsoldInventoryQty")
    private Integer totalUnsoldInventoryQty;
    /**
     * Gson skips static fields by default. Changing this value makes instances serialized earlier
     * with Java serialization fail to read back, with InvalidClassException.
     */
    private final static long serialVersionUID = -3724024900285764328L;

    @SerializedName("inventoryDetails")
    public List<InventoryDetail> getInventoryDetails() {
        return inventoryDetails;
    }

    public String getMaxOrderMessage() {
        return maxOrderMessage;
    }

    public String getMaxOrderableQty() {
        return maxOrderableQty;
    }

    public String getNextOrderAllowed() {
        return nextOrderAllowed;
    }

    @SerializedName("retailerAddress")
    public RetailerAddress getRetailerAddress() {
        return retailerAddress;
    }

    @SerializedName("totalUnsoldInventoryQty")
    public Integer getTotalUnsoldInventoryQty() {
        return totalUnsoldInventoryQty;
    }

    @SerializedName("inventoryDetails")
    public void setInventoryDetails(List<InventoryDetail> inventoryDetails) {
        this.inventoryDetails = inventoryDetails;
    }

    public void setMaxOrderMessage(String maxOrderMessage) {
        this.maxOrderMessage = maxOrderMessage;
    }

    public void setMaxOrderableQty(String maxOrderableQty) {
        this.maxOrderableQty = maxOrderableQty;
    }

    public void setNextOrderAllowed(String nextOrderAllowed) {
        this.nextOrderAllowed = nextOrderAllowed;
    }

    @SerializedName("retailerAddress")
    public void setRetailerAddress(RetailerAddress retailerAddress) {
        this.retailerAddress = retailerAddress;
    }

    @SerializedName("totalUnsoldInventoryQty")
    public void setTotalUnsoldInventoryQty(Integer totalUnsoldInventoryQty) {
        this.totalUnsoldInventoryQty = totalUnsoldInventoryQty;
    }

}
