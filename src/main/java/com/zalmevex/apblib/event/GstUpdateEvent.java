package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GstUpdateResponse;

/**
 * Posted on the bus with the result of the request: its GstUpdateResponse.
 */
public class GstUpdateEvent {

    private final GstUpdateResponse response;

    public GstUpdateEvent(GstUpdateResponse response) {
        this.response = response;
    }

    public GstUpdateResponse getResponse() {
        return response;
    }
}
