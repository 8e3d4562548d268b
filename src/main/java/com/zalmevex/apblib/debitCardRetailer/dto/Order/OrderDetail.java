/*
 * The order-list reply: Gson maps the JSON data array into a List of Datum rows and the meta
 * object into this package's Meta type.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    /**
     * Stays null when the data key is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
