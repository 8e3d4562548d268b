/*
 * Wraps a payment reply as a data part and a meta part, read from the JSON data and meta keys.
 * Both field types are named in full from the debitcard dto package, so they are separate types
 * from the PaymentData class declared next to this one. The accessors pass those objects through
 * unchanged.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebitCardPayment implements Serializable {

    @SerializedName("data")
    private com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentData data;
    @SerializedName("meta")
    private com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentMeta meta;

    public com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentData getData() {
        return data;
    }

    public com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentMeta getMeta() {
        return meta;
    }

    public void setData(com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentData data) {
        this.data = data;
    }

    public void setMeta(com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentMeta meta) {
        this.meta = meta;
    }

}
