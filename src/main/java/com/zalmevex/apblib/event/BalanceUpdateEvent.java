package com.zalmevex.apblib.event;

/**
 * Posted on the bus with the result of the BalanceUpdate call: the response, which holds either the
 * parsed reply or the error.
 */
public class BalanceUpdateEvent {

    private final String response;

    public BalanceUpdateEvent(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
