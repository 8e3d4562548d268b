package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Key of an address of the CAF: its type (permanent, local ...) and transaction.
 */
public class Id {
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("txnId")
    @Expose
    private TxnId txnId;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public TxnId getTxnId() {
        return txnId;
    }

    public void setTxnId(TxnId txnId) {
        this.txnId = txnId;
    }
}
