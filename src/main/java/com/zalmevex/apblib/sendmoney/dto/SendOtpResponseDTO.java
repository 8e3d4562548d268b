/*
 * Offers one text value through a getter; it reads null when unfilled.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class SendOtpResponseDTO {
    private String messageText;

    public String getMessageText() {
        return messageText;
    }
}
