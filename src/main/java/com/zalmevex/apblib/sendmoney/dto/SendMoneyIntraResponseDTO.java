/*
 * Offers three text values through getters only; nothing in the class assigns them, so unfilled
 * ones read as null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendMoneyIntraResponseDTO {
    private String token;
    private String tranId;
    private String txnChargeDetails;

    public String getToken() {
        return token;
    }

    public String getTranId() {
        return tranId;
    }

    public String getTxnChargeDetails() {
        return txnChargeDetails;
    }
}
