/*
 * Gson-mapped payment payload holding the payment id and the fulfilment and redirection URLs, each
 * as the raw JSON string or null when its key is absent.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentData implements Serializable {
    @SerializedName("fulfilmentUrl")
    private String fulfilmentUrl;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("redirectionUrl")
    private String redirectionUrl;


    /**
     * Gson binds JSON keys through the fields, so the SerializedName on this and the other
     * accessors does not affect mapping; the field annotations decide the keys.
     */
    @SerializedName("fulfilmentUrl")
    public String getFulfilmentUrl() {
        return fulfilmentUrl;
    }


    @SerializedName("paymentId")
    public String getPaymentId() {
        return paymentId;
    }


    @SerializedName("redirectionUrl")
    public String getRedirectionUrl() {
        return redirectionUrl;
    }


    @SerializedName("fulfilmentUrl")
    public void setFulfilmentUrl(String fulfilmentUrl) {
        this.fulfilmentUrl = fulfilmentUrl;
    }


    @SerializedName("paymentId")
    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }


    @SerializedName("redirectionUrl")
    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

}
