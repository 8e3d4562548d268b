package com.zalmevex.apblib.utility.event;

import com.zalmevex.apblib.utility.response.FetchCCFResponse;

/**
 * Posted on the bus with the convenience fee fetched for the second tab (gas).
 */
public class FetchCCFTab2Event {

    private final FetchCCFResponse response;

    public FetchCCFTab2Event(FetchCCFResponse response) {
        this.response = response;
    }

    public FetchCCFResponse getResponse() {
        return response;
    }
}
