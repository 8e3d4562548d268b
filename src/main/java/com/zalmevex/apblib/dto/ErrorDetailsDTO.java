package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The error block of a failed reply, with the message to show.
 */
public class ErrorDetailsDTO {

    @SerializedName("messageText")
    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
