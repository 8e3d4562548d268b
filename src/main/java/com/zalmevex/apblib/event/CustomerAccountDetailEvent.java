package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.CustomerAccountDetailResponse;

/**
 * Posted on the bus with the result of the request: its CustomerAccountDetailResponse.
 */
public class CustomerAccountDetailEvent {

    private final CustomerAccountDetailResponse response;

    public CustomerAccountDetailEvent(CustomerAccountDetailResponse response) {
        this.response = response;
    }

    public CustomerAccountDetailResponse getResponse() {
        return response;
    }
}
