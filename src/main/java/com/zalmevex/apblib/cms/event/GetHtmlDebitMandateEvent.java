package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.debitmandate.response.GetHtmlResponse;

/**
 * Posted on the bus with the result of the GetHtmlDebitMandate call: the response, which holds either the
 * parsed reply or the error.
 */
public class GetHtmlDebitMandateEvent {

    private final GetHtmlResponse response;

    public GetHtmlDebitMandateEvent(GetHtmlResponse response) {
        this.response = response;
    }

    public GetHtmlResponse getResponse() {
        return response;
    }
}
