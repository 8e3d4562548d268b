/*
 * Holds the port-in details sent with a CAF: the unique porting code and when it was made, the
 * previous operator and circle by name and by code, the product held there, and whether a postpaid
 * bill is attached. Gson maps each field through its @SerializedName key, so accessor names such
 * as getpreviousCircle have no effect on the JSON.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Port-in details: the unique porting code, the donor operator and circle.
 */
public class MnpDetailsBean {
    /**
     * Kept as text exactly as received; no date parsing happens in this class.
     */
    @SerializedName("upcGeneratedDate")
    @Expose
    private String upcGeneratedDate;
    @SerializedName("upcCode")
    @Expose
    private String upcCode;
    @SerializedName("previousOperatorName")
    @Expose
    private String previousOperatorName;
    @SerializedName("existingProduct")
    @Expose
    private String existingProduct;
    @SerializedName("previousCircle")
    @Expose
    private String previousCircle;
    /**
     * A primitive, so it starts false and is written even when never set, unlike the string
     * fields, which are left out when null.
     */
    @SerializedName("isPostpaidBillAttached")
    @Expose
    private boolean isPostpaidBillAttached;
    @SerializedName("txnId")
    @Expose
    private TxnId txnId;
    @SerializedName("previousOperatorId")
    @Expose
    private String previousOperatorId;
    @SerializedName("previousCircleCode")
    @Expose
    private String previousCircleCode;

    public String getUpcGeneratedDate() {
        return upcGeneratedDate;
    }

    public void setUpcGeneratedDate(String upcGeneratedDate) {
        this.upcGeneratedDate = upcGeneratedDate;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getpreviousOperatorName() {
        return previousOperatorName;
    }

    public void setpreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public String getexistingProduct() {
        return existingProduct;
    }

    public void setexistingProduct(String existingProduct) {
        this.existingProduct = existingProduct;
    }

    public String getpreviousCircle() {
        return previousCircle;
    }

    public void setpreviousCircle(String previousCircle) {
        this.previousCircle = previousCircle;
    }

    /**
     * The getter has the same name as the field, so a JavaBeans tool that strips "is" sees a
     * property called postpaidBillAttached, while Gson reads the field and keeps the key
     * isPostpaidBillAttached.
     */
    public boolean isPostpaidBillAttached() {
        return isPostpaidBillAttached;
    }

    public void setisPostpaidBillAttached(boolean isPostpaidBillAttached) {
        this.isPostpaidBillAttached = isPostpaidBillAttached;
    }

    public TxnId getTxnId() {
        return txnId;
    }

    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }

    public String getPreviousOperatorId() {
        return previousOperatorId;
    }

    public void setPreviousOperatorId(String previousOperatorId) {
        this.previousOperatorId = previousOperatorId;
    }

    public String getPreviousCircleCode() {
        return previousCircleCode;
    }

    public void setPreviousCircleCode(String previousCircleCode) {
        this.previousCircleCode = previousCircleCode;
    }
}
