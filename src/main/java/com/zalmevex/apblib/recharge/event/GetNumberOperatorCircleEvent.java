package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.recharge.response.GetNumberOperatorCircleResponse;

/**
 * Posted on the bus with the result of the GetNumberOperatorCircle call: the response, which holds either the
 * parsed reply or the error.
 */
public class GetNumberOperatorCircleEvent {

    private final GetNumberOperatorCircleResponse response;

    public GetNumberOperatorCircleEvent(GetNumberOperatorCircleResponse response) {
        this.response = response;
    }

    public GetNumberOperatorCircleResponse getResponse() {
        return response;
    }
}
