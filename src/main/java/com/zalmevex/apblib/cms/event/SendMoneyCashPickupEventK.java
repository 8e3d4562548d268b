package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK;

/**
 * Posted on the bus with the result of the SendMoneyCashPickupEventK call: the response, which holds either the
 * parsed reply or the error.
 */
public class SendMoneyCashPickupEventK {

    private final SendMoneyCashPickUpResponseK response;

    public SendMoneyCashPickupEventK(SendMoneyCashPickUpResponseK response) {
        this.response = response;
    }

    public SendMoneyCashPickUpResponseK getResponse() {
        return response;
    }

    /**
     * Whether the pickup went through: the reply's own code (inside the form it returns) is "0".
     */
    public boolean isSuccess() {
        return response != null && response.getResponseDTO() != null
                && "0".equals(response.getResponseDTO().getCode());
    }
}
