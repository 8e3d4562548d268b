/*
 * One order row in the order list: amount, card proxy number, customer name, order id, payment
 * request date and transaction status. Every field carries both @Expose and @SerializedName. So a
 * Gson built with excludeFieldsWithoutExposeAnnotation maps all six fields, and a default Gson
 * maps them as well.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    /**
     * The amount is an Integer, so a JSON fraction such as 100.50 makes Gson reject the whole
     * reply. A missing key leaves the amount null.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("cardProxyNumber")
    @Expose
    private String cardProxyNumber;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Kept as the raw String from the JSON, with no date parsing here. Callers must parse it
     * themselves with the format the server sends.
     */
    @SerializedName("paymentReqDate")
    @Expose
    private String paymentReqDate;
    @SerializedName("transactionStatus")
    @Expose
    private String transactionStatus;

    public Integer getAmount() {
        return amount;
    }

    public String getCardProxyNumber() {
        return cardProxyNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentReqDate() {
        return paymentReqDate;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardProxyNumber(String cardProxyNumber) {
        this.cardProxyNumber = cardProxyNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentReqDate(String paymentReqDate) {
        this.paymentReqDate = paymentReqDate;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

}
