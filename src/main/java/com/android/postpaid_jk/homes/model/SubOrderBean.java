/*
 * Maps one entry of a parent order's "subOrders" array in the inbox response. It holds display and
 * tracking values as plain strings: the caf number and date, lob, msisdn, name, status, and the
 * ids. Gson fills it by the annotated keys, and each accessor reads or replaces one field with no
 * validation, so absent keys stay null.
 */
package com.android.postpaid_jk.homes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubOrderBean implements Serializable {

    public SubOrderBean() {

    }

    /**
     * The date is kept as the string the payload sent. Any parsing or reformatting is left to the
     * code that shows it.
     */
    @SerializedName("cafGenerationDate")
    @Expose
    private String cafGenerationDate;
    @SerializedName("cafNumber")
    @Expose
    private String cafNumber;
    @SerializedName("lob")
    @Expose
    private String lob;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Duplicates the id held by the enclosing ParentOrderBean. The two values are stored
     * separately, and nothing keeps them equal.
     */
    @SerializedName("parentOrderId")
    @Expose
    private String parentOrderId;
    /**
     * Status is free text from the payload. No set of allowed values is enforced here, so code
     * that compares it must cope with unexpected or null values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The sub-order id is also found on SubOrderList in the order-details response, where it can
     * be used to match an inbox entry to its details.
     */
    @SerializedName("subOrderId")
    @Expose
    private String subOrderId;

    public final String getCafGenerationDate() {
        return cafGenerationDate;
    }

    public final void setCafGenerationDate(String cafGenerationDate) {
        this.cafGenerationDate = cafGenerationDate;
    }

    public final String getCafNumber() {
        return cafNumber;
    }

    public final void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public final String getLob() {
        return lob;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getParentOrderId() {
        return parentOrderId;
    }

    public final void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getSubOrderId() {
        return subOrderId;
    }

    public final void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

}
