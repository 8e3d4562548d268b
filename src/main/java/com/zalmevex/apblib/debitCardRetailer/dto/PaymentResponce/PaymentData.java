/*
 * Holds a payment id and two URLs, fulfilmentUrl and redirectionUrl, read from the matching JSON
 * keys. Gson fills the fields directly, and the accessors only return and replace them.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentData implements Serializable {

    @SerializedName("fulfilmentUrl")
    private String fulfilmentUrl;
    @SerializedName("paymentId")
    private String paymentId;
    /**
     * All three are plain Strings. Nothing here checks that the URLs are well formed, so a caller
     * that turns them into a URI must handle a parse failure.
     */
    @SerializedName("redirectionUrl")
    private String redirectionUrl;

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
