package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The enquiry about a debit-card issuance still being fulfilled: its order id.
 */
public class EnqueryRequest {
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
