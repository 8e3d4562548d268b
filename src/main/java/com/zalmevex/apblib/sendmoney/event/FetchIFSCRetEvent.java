package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchIFSCRetResponse;

/**
 * Posted on the bus with the result of the FetchIFSCRet call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchIFSCRetEvent {

    private final FetchIFSCRetResponse response;

    public FetchIFSCRetEvent(FetchIFSCRetResponse response) {
        this.response = response;
    }

    public FetchIFSCRetResponse getResponse() {
        return response;
    }
}
