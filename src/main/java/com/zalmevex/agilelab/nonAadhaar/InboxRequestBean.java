/*
 * Collects the filter and paging values for an inbox query as plain Serializable fields with
 * getters and setters. Every value, including dates and page numbers, is kept as text. The only
 * exception is status, which holds a list of strings so several states can be asked for at once.
 * No field is checked or converted here, and each one starts as null.
 */
package com.zalmevex.agilelab.nonAadhaar;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit serialVersionUID, so adding, removing or retyping a field changes the computed
 * one and breaks reading older serialized forms.
 */
public class InboxRequestBean implements Serializable {
    private String agentId;
    private String billingId;
    private String bulkRequestId;
    private String cafNumber;
    private String cocpStatus;
    private String fromDate;
    private String inboxType;
    private String msisdn;
    /**
     * Kept as text; no parsing or range check happens here, so "0", "-1" or non-digits pass
     * through unchanged.
     */
    private String pageNumber;
    private String pageSize;
    private String productType;
    /**
     * Stores the given list reference; an empty list and null are both accepted and are different
     * values.
     */
    private List<String> status;
    private String storeId;
    private String toDate;
    private String transactionId;

    public String getAgentId() {
        return this.agentId;
    }

    public String getBillingId() {
        return this.billingId;
    }

    public String getBulkRequestId() {
        return this.bulkRequestId;
    }

    public String getCafNumber() {
        return this.cafNumber;
    }

    public String getCocpStatus() {
        return this.cocpStatus;
    }

    /**
     * Like toDate, the format is whatever the caller sets; this class neither parses it nor
     * compares it with toDate.
     */
    public String getFromDate() {
        return this.fromDate;
    }

    public String getInboxType() {
        return this.inboxType;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getPageNumber() {
        return this.pageNumber;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getProductType() {
        return this.productType;
    }

    public List<String> getStatus() {
        return this.status;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getToDate() {
        return this.toDate;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public void setBulkRequestId(String bulkRequestId) {
        this.bulkRequestId = bulkRequestId;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCocpStatus(String cocpStatus) {
        this.cocpStatus = cocpStatus;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setInboxType(String inboxType) {
        this.inboxType = inboxType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it show up in this bean.
     */
    public void setStatus(List<String> status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
