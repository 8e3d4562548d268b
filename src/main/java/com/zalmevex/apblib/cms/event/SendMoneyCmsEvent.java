package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.cms.response.SendMoneyResponse;

/**
 * Posted on the bus with the result of a CMS collection posted by SendMoneyCMSTask.
 */
public class SendMoneyCmsEvent {

    private final SendMoneyResponse response;

    public SendMoneyCmsEvent(SendMoneyResponse response) {
        this.response = response;
    }

    public SendMoneyResponse getResponse() {
        return response;
    }

    /** Whether the transfer succeeded (the response's code is the success code). */
    public boolean isSuccess() {
        return response != null && response.isSuccessful();
    }
}
