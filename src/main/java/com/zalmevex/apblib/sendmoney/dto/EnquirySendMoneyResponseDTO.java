/*
 * Offers three text values through getters only; the class never assigns them, so unfilled ones
 * read as null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class EnquirySendMoneyResponseDTO {
    private String beneName;
    private String messageText;
    private String txn_status;

    public String getBeneName() {
        return beneName;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getTxn_status() {
        return txn_status;
    }
}
