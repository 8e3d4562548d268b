package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.MPINChangeResponse;

/**
 * Posted on the bus with the result of the request: its MPINChangeResponse.
 */
public class MPINChangeEvent {

    private final MPINChangeResponse response;

    public MPINChangeEvent(MPINChangeResponse response) {
        this.response = response;
    }

    public MPINChangeResponse getResponse() {
        return response;
    }
}
