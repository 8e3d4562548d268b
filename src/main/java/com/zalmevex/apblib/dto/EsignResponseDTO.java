package com.zalmevex.apblib.dto;

/**
 * The reply to an eSign request.
 */
public class EsignResponseDTO extends GenericResponseDTO {

    private String txnId;

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
