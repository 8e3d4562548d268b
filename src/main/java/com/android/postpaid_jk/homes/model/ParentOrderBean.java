/*
 * Maps one entry of the inbox's "parentOrders" array: the parent order id, customer and channel
 * values, and a list of SubOrderBean entries. Gson fills it through the annotated keys, and the
 * plain accessors give callers read and write access afterwards.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ParentOrderBean implements Serializable {

    public ParentOrderBean() {

    }

    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Each SubOrderBean carries its own parentOrderId as well. Nothing here checks that the two
     * values match, so code linking them must compare them itself.
     */
    @SerializedName("parentOrderId")
    @Expose
    private String parentOrderId;
    @SerializedName("subOrders")
    @Expose
    private List<SubOrderBean> subOrders;

    public final String getChannel() {
        return channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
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

    public final String getParentOrderId() {
        return parentOrderId;
    }

    public final void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    /**
     * Returns the stored list reference, or null when "subOrders" was absent. Edits through it
     * change this object.
     */
    public final List<SubOrderBean> getSubOrders() {
        return subOrders;
    }

    public final void setSubOrders(List<SubOrderBean> subOrders) {
        this.subOrders = subOrders;
    }

}
