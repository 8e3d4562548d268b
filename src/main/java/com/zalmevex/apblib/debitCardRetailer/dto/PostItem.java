/*
 * Plain holder for one transaction row in the paginated list. An instance with every field null
 * serves as the adapter's loading placeholder.
 */
package com.zalmevex.apblib.debitCardRetailer.dto;

public class PostItem {
    private String customerName;
    private String cardProxyNumber;
    /**
     * Kept as text and passed unchanged into the detail fragment's arguments.
     */
    private String amount;
    private String paymentReqDate;
    private String orderId;
    private String title;
    private String description;
    private String transactionStatus;
    private String time;

    public String getCustomerName() {
        return customerName;
    }

    public String getCardProxyNumber() {
        return cardProxyNumber;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The adapter reads this as an ISO date-time string and shows it as dd-MM-yyyy HH:mm:ss. It is
     * also passed unchanged to the detail screen.
     */
    public String getPaymentReqDate() {
        return paymentReqDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The adapter picks the status colour by comparing this value, ignoring case, with FAILED and
     * REQUESTED, so it is expected to be set on every real row.
     */
    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTime() {
        return time;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCardProxyNumber(String cardProxyNumber) {
        this.cardProxyNumber = cardProxyNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentReqDate(String paymentReqDate) {
        this.paymentReqDate = paymentReqDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
