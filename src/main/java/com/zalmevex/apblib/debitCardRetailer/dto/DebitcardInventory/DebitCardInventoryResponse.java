/*
 * The outer shape of the inventory reply: Gson maps the JSON data object into Data and the meta
 * object into Meta, and callers read both through the getters.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebitCardInventoryResponse implements Serializable {

    /**
     * Left null when the JSON has no data key, so check it before reading the inventory.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("meta")
    private Meta meta;
    private final static long serialVersionUID = 8751919913157936982L;

    @SerializedName("data")
    public Data getData() {
        return data;
    }

    @SerializedName("meta")
    public Meta getMeta() {
        return meta;
    }

    @SerializedName("data")
    public void setData(Data data) {
        this.data = data;
    }

    @SerializedName("meta")
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
