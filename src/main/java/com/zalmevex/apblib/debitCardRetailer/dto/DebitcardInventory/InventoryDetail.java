/*
 * Describes one card product in the inventory list: its cost, its card and network type, partner,
 * product code and name, and its unsold and orderable quantities. Gson fills each field from the
 * JSON key named in its @SerializedName, and the getters and setters only read and replace those
 * fields.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InventoryDetail implements Serializable {

    /**
     * Float keeps about seven significant digits, so a cost is held as the nearest float value,
     * not as an exact decimal. A quoted JSON number such as "150" is also parsed into it.
     */
    @SerializedName("cardCost")
    private Float cardCost;
    @SerializedName("cardType")
    private String cardType;
    /**
     * Because this is an Integer, a JSON value of 10 parses, and so does a quoted "10". A fraction
     * such as 10.5 makes Gson throw JsonSyntaxException, and the whole reply fails to parse.
     */
    @SerializedName("maxOrderableQty")
    private Integer maxOrderableQty;
    @SerializedName("networkType")
    private String networkType;
    @SerializedName("partnerName")
    private String partnerName;
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("productName")
    private String productName;
    /**
     * A missing key leaves these Integer counts null. Unboxing one, for example to compare
     * remainingOrderableQty with an order size, then throws NullPointerException.
     */
    @SerializedName("remainingOrderableQty")
    private Integer remainingOrderableQty;
    /**
     * This is the per-product count. Data holds totalUnsoldInventoryQty separately, and nothing
     * here keeps the per-product counts adding up to that total.
     */
    @SerializedName("unsoldInventoryQty")
    private Integer unsoldInventoryQty;
    /**
     * Gson ignores this static field. It only matters to Java serialization, where changing it
     * breaks reading instances written earlier.
     */
    private final static long serialVersionUID = -3273308314915699630L;

    @SerializedName("cardCost")
    public Float getCardCost() {
        return cardCost;
    }

    @SerializedName("cardType")
    public String getCardType() {
        return cardType;
    }

    @SerializedName("maxOrderableQty")
    public Integer getMaxOrderableQty() {
        return maxOrderableQty;
    }

    @SerializedName("networkType")
    public String getNetworkType() {
        return networkType;
    }

    @SerializedName("partnerName")
    public String getPartnerName() {
        return partnerName;
    }

    @SerializedName("productCode")
    public String getProductCode() {
        return productCode;
    }

    @SerializedName("productName")
    public String getProductName() {
        return productName;
    }

    @SerializedName("remainingOrderableQty")
    public Integer getRemainingOrderableQty() {
        return remainingOrderableQty;
    }

    @SerializedName("unsoldInventoryQty")
    public Integer getUnsoldInventoryQty() {
        return unsoldInventoryQty;
    }

    @SerializedName("cardCost")
    public void setCardCost(Float cardCost) {
        this.cardCost = cardCost;
    }

    @SerializedName("cardType")
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @SerializedName("maxOrderableQty")
    public void setMaxOrderableQty(Integer maxOrderableQty) {
        this.maxOrderableQty = maxOrderableQty;
    }

    @SerializedName("networkType")
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    @SerializedName("partnerName")
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    @SerializedName("productCode")
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @SerializedName("productName")
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @SerializedName("remainingOrderableQty")
    public void setRemainingOrderableQty(Integer remainingOrderableQty) {
        this.remainingOrderableQty = remainingOrderableQty;
    }

    @SerializedName("unsoldInventoryQty")
    public void setUnsoldInventoryQty(Integer unsoldInventoryQty) {
        this.unsoldInventoryQty = unsoldInventoryQty;
    }

}
