/*
 * Holds the details of a number being moved over from a previous operator, exchanged as JSON
 * through Gson. Each field is bound to a fixed JSON key and is read or written only through its
 * getter and setter. Nothing here checks or links the values: every String may be null, and the
 * one boolean reads false when it is never set.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MnpInfo {
    @Expose
    @SerializedName("existingProduct")
    private String existingProduct;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("previousCircle")
    private String previousCircle;
    @Expose
    @SerializedName("previousCircleCode")
    private String previousCircleCode;
    @Expose
    @SerializedName("previousOperatorId")
    private String previousOperatorId;
    @Expose
    @SerializedName("isPostpaidBillAttached")
    private boolean isIsPostpaidBillAttached;
    @Expose
    @SerializedName("previousOperatorName")
    private String previousOperatorName;
    @Expose
    @SerializedName("simNo")
    private String simNo;
    @Expose
    @SerializedName("upcCode")
    private String upcCode;
    @Expose
    @SerializedName("upcGeneratedDate")
    private String upcGeneratedDate;

    public final String getExistingProduct() {
        return this.existingProduct;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPreviousCircle() {
        return this.previousCircle;
    }

    public final String getPreviousCircleCode() {
        return this.previousCircleCode;
    }

    public final String getPreviousOperatorId() {
        return this.previousOperatorId;
    }

    public final String getPreviousOperatorName() {
        return this.previousOperatorName;
    }

    public final String getSimNo() {
        return this.simNo;
    }

    public final String getUpcCode() {
        return this.upcCode;
    }

    public final String getUpcGeneratedDate() {
        return this.upcGeneratedDate;
    }

    /**
     * The getter keeps the doubled prefix while the setter below drops it, so callers see both
     * spellings for the same field.
     */
    public final boolean isIsPostpaidBillAttached() {
        return this.isIsPostpaidBillAttached;
    }

    public final void setExistingProduct(String existingProduct) {
        this.existingProduct = existingProduct;
    }

    public final void setIsPostpaidBillAttached(boolean isIsPostpaidBillAttached) {
        this.isIsPostpaidBillAttached = isIsPostpaidBillAttached;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setPreviousCircle(String previousCircle) {
        this.previousCircle = previousCircle;
    }

    public final void setPreviousCircleCode(String previousCircleCode) {
        this.previousCircleCode = previousCircleCode;
    }

    public final void setPreviousOperatorId(String previousOperatorId) {
        this.previousOperatorId = previousOperatorId;
    }

    public final void setPreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public final void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public final void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public final void setUpcGeneratedDate(String upcGeneratedDate) {
        this.upcGeneratedDate = upcGeneratedDate;
    }
}
