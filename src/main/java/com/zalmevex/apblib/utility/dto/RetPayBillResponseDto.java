/*
 * Holds a payment reply as Gson reads it, each field from the key in its @SerializedName, on top
 * of whatever GenericResponseDTO maps. All three values stay strings: txnDateTime is not parsed
 * into a date, and any key missing from the reply leaves its field null.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of a bill payment: the BBPS reference, the transaction id and its time.
 */
public class RetPayBillResponseDto extends GenericResponseDTO {

    @SerializedName("bbpsRefNo")
    private String bbpsRefNo;

    @SerializedName("voltTxnId")
    private String voltTxnId;

    @SerializedName("txnDateTime")
    private String txnDateTime;

    public String getBbpsRefNo() {
        return bbpsRefNo;
    }

    public void setBbpsRefNo(String bbpsRefNo) {
        this.bbpsRefNo = bbpsRefNo;
    }

    public String getVoltTxnId() {
        return voltTxnId;
    }

    public void setVoltTxnId(String voltTxnId) {
        this.voltTxnId = voltTxnId;
    }

    public String getTxnDateTime() {
        return txnDateTime;
    }

    public void setTxnDateTime(String txnDateTime) {
        this.txnDateTime = txnDateTime;
    }
}
