/*
 * Every field is a string except enableEncryption, which is a primitive boolean. That flag
 * defaults to false when never set, while each string defaults to null. Each field is read and
 * written only through its own matching accessor pair.
 */
package com.zalmevex.apblib.dto;

/**
 * The session token reply: the token, the retailer's name and balance, and how requests are to be sent.
 */
public class TokenResponseDTO {

    private String code;

    private String messageText;

    private String token;

    private String name;

    /**
     * The balance is text, so callers that compare it or do arithmetic on it must parse it
     * themselves.
     */
    private String currentBal;

    /**
     * Because this is a primitive, an absent value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean enableEncryption;

    private String endChannel;

    /**
     * This is a string rather than a boolean, so callers must compare its text. This class does
     * not define which values mean available.
     */
    private String latlongAvailable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentBal() {
        return currentBal;
    }

    public void setCurrentBal(String currentBal) {
        this.currentBal = currentBal;
    }

    public boolean isEnableEncryption() {
        return enableEncryption;
    }

    public void setEnableEncryption(boolean enableEncryption) {
        this.enableEncryption = enableEncryption;
    }

    public String getEndChannel() {
        return endChannel;
    }

    public void setEndChannel(String endChannel) {
        this.endChannel = endChannel;
    }

    public String getLatlongAvailable() {
        return latlongAvailable;
    }

    public void setLatlongAvailable(String latlongAvailable) {
        this.latlongAvailable = latlongAvailable;
    }
}
