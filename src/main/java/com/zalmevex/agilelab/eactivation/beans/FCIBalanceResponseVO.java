/*
 * Response value object that adds seven string fields to the base response bean: error code, error
 * message, message text, returned balance, FCI validity, session id and a code.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class FCIBalanceResponseVO extends BaseResponseBean {

    private String errorMessage;
    /**
     * Balance and validity are kept as raw strings, so any numeric or date parsing is left to
     * callers. A missing value is null rather than zero.
     */
    private String retBalance;
    private String code;
    private String feSessionId;
    private String errorCode;
    private String fciValidity;
    private String messageText;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFciValidity() {
        return fciValidity;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getRetBalance() {
        return retBalance;
    }

    /**
     * The accessors getcode and setcode, with lowercase names, read and write the code field.
     */
    public String getcode() {
        return code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFciValidity(String fciValidity) {
        this.fciValidity = fciValidity;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setRetBalance(String retBalance) {
        this.retBalance = retBalance;
    }

    public void setcode(String code) {
        this.code = code;
    }
}
