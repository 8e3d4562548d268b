package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.EsignDocsSubmitResponse;

/**
 * Posted on the bus with the result of the request: its EsignDocsSubmitResponse.
 */
public class EsignDocsSubmitEvent {

    private final EsignDocsSubmitResponse response;

    public EsignDocsSubmitEvent(EsignDocsSubmitResponse response) {
        this.response = response;
    }

    public EsignDocsSubmitResponse getResponse() {
        return response;
    }
}
