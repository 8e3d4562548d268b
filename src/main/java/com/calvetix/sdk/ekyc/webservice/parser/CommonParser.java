/*
 * Holds the status, error code and transaction id of a gateway reply; Gson, when used to read it,
 * matches JSON keys to these capitalised field names by default, the same spellings as Constants'
 * keys.
 */
package com.calvetix.sdk.ekyc.webservice.parser;

public class CommonParser {

    private String Status;
    private String ErrorCode;
    private String TransactionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
