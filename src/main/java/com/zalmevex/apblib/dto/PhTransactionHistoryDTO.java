/*
 * Read-only view of one transaction history entry. It has getters but no setters or constructor,
 * so its own methods never assign the fields, and each stays null unless something outside them
 * fills it.
 */
package com.zalmevex.apblib.dto;

public class PhTransactionHistoryDTO {
    /**
     * Amount and date-time are raw strings, so no parsing or formatting happens here.
     */
    private String amount;
    private String billerName;
    private String dateTime;
    private String referenceID;
    private String transactionID;
    private String transactionStatus;

    public String getAmount() {
        return amount;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
