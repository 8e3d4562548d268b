/*
 * Maps the "result" object of the order-details call: header values of one order plus its
 * sub-orders. Each sub-order is a SubOrderList that carries a SubOrderAttributes and, through
 * that, an Address. Gson fills the whole tree in one pass using the @SerializedName keys. Every
 * accessor reads or replaces one field directly, so any key that is absent stays null.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HomesOrderDetails implements Serializable {

    /**
     * The explicit no-argument constructor gives Gson a normal way to create the object before it
     * sets the fields.
     */
    public HomesOrderDetails() {
    }

    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * The creation date stays as the raw string from the payload, so any date parsing or
     * formatting is done by the caller.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("orderType")
    @Expose
    private String orderType;
    @SerializedName("rtn")
    @Expose
    private String rtn;
    /**
     * Each entry describes one sub-order of this order. The JSON array is turned into a list of
     * SubOrderList objects.
     */
    @SerializedName("subOrderList")
    @Expose
    private List<SubOrderList> subOrderList;
    @SerializedName("userId")
    @Expose
    private String userId;

    public final String getChannel() {
        return channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public final String getCustomerEmail() {
        return customerEmail;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getOrderType() {
        return orderType;
    }

    public final void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public final String getRtn() {
        return rtn;
    }

    public final void setRtn(String rtn) {
        this.rtn = rtn;
    }

    /**
     * Returns the live list, not a copy. It is null when "subOrderList" was absent, so callers
     * that loop over it check for null first.
     */
    public final List<SubOrderList> getSubOrderList() {
        return subOrderList;
    }

    public final void setSubOrderList(List<SubOrderList> subOrderList) {
        this.subOrderList = subOrderList;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

}
