/*
 * Wraps the "parentOrders" array of the inbox result, giving each parent order as a
 * ParentOrderBean together with its own sub-orders.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class HomesInbox implements Serializable {

    public HomesInbox() {
    }

    @SerializedName("parentOrders")
    @Expose
    private List<ParentOrderBean> parentOrders;

    /**
     * Returns the stored list itself, so changes made through it change this object. It is null
     * when the key was absent.
     */
    public final List<ParentOrderBean> getParentOrders() {
        return parentOrders;
    }

    public final void setParentOrders(List<ParentOrderBean> parentOrders) {
        this.parentOrders = parentOrders;
    }

}
