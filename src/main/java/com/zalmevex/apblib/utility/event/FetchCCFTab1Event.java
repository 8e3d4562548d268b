package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchCCFResponse;

/**
 * Posted on the bus with the convenience fee fetched for the first tab (electricity, DTH).
 */
public class FetchCCFTab1Event {

    private final FetchCCFResponse response;

    public FetchCCFTab1Event(FetchCCFResponse response) {
        this.response = response;
    }

    public FetchCCFResponse getResponse() {
        return response;
    }
}
