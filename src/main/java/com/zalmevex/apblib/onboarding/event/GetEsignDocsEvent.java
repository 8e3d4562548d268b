package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.response.GetEsignDocsResponse;

/**
 * Posted on the bus with the result of the GetEsignDocs call: the response, which holds either the
 * parsed reply or the error.
 */
public class GetEsignDocsEvent {

    private final GetEsignDocsResponse response;

    public GetEsignDocsEvent(GetEsignDocsResponse response) {
        this.response = response;
    }

    public GetEsignDocsResponse getResponse() {
        return response;
    }
}
