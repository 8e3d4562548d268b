/*
 * Gson-mapped payload of an enquiry reply, carrying customer, amount, order, message and timing
 * values. Every value except prId is kept as the raw JSON string, so amounts and timestamps get no
 * numeric or date parsing here. Any missing key leaves its field null.
 */
package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a String for text, a Double
     * for a number (42 becomes 42.0), a map for an object, a list for an array, or null.
     */
    @SerializedName("prId")
    @Expose
    private Object prId;
    @SerializedName("transactionTimeStamp")
    @Expose
    private String transactionTimeStamp;
    /**
     * Fixed so Java serialization stays compatible across builds; Gson skips static fields by
     * default, so it is not mapped to JSON.
     */
    private final static long serialVersionUID = -1225272695002201541L;

    public String getAmount() {
        return amount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getPrId() {
        return prId;
    }

    public String getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrId(Object prId) {
        this.prId = prId;
    }

    public void setTransactionTimeStamp(String transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }
}
