/*
 * Top-level Gson shape of a debit-card payment reply: the JSON "data" object maps to PaymentData
 * and "meta" to PaymentMeta, each null when absent.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebitCardPayment implements Serializable {


    @SerializedName("data")
    private PaymentData data;
    @SerializedName("meta")
    private PaymentMeta meta;



    public PaymentData getData() {
        return data;
    }


    public PaymentMeta getMeta() {
        return meta;
    }


    public void setData(PaymentData data) {
        this.data = data;
    }

    public void setMeta(PaymentMeta meta) {
        this.meta = meta;
    }


}
