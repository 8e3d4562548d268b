package com.zalmevex.apblib.pmjjby.event;

import com.zalmevex.apblib.pmjjby.response.SaveConsentsResponse;

/**
 * Posted on the bus with the result of the SaveConsent call: the response, which holds either the
 * parsed reply or the error.
 */
public class SaveConsentEvent {

    private final SaveConsentsResponse response;

    public SaveConsentEvent(SaveConsentsResponse response) {
        this.response = response;
    }

    public SaveConsentsResponse getResponse() {
        return response;
    }
}
