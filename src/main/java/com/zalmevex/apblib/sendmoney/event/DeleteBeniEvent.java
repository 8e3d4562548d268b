package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.DeleteBeniResponse;

/**
 * Posted on the bus with the result of the DeleteBeni call: the response, which holds either the
 * parsed reply or the error.
 */
public class DeleteBeniEvent {

    private final DeleteBeniResponse response;

    public DeleteBeniEvent(DeleteBeniResponse response) {
        this.response = response;
    }

    public DeleteBeniResponse getResponse() {
        return response;
    }
}
