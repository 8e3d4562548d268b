/*
 * Pairs one CAF image's type and transaction with its raw bytes, which Gson writes as a JSON array
 * of numbers.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of the CAF: its type and content.
 */
public class ImagesBeanList {
    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("txnId")
    @Expose
    private TxnId txnId;
    /**
     * Gson writes signed bytes, so 0xFF appears as -1; the setter stores and the getter returns
     * this same array without copying.
     */
    @SerializedName("imageValue")
    @Expose
    private byte[] imageValue;

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public TxnId getTxnId() {
        return txnId;
    }

    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }

    public byte[] getImageValue() {
        return imageValue;
    }

    public void setImageValue(byte[] imageValue) {
        this.imageValue = imageValue;
    }
}
