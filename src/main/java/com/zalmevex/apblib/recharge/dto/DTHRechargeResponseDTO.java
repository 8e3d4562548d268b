package com.zalmevex.apblib.recharge.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of a DTH recharge: the result code and message (GenericResponseDTO), the transaction
 * id and time, and the retailer's balance after it.
 */
public class DTHRechargeResponseDTO extends GenericResponseDTO {
    @SerializedName("balAfterTxn")
    private String balAfterTxn;
    @SerializedName("txnDateTime")
    private String txnDateTime;
    @SerializedName("voltTxnId")
    private String voltTxnId;

    public String getBalAfterTxn() {
        return balAfterTxn;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }
}
