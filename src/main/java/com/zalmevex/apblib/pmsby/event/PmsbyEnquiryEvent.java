package com.zalmevex.apblib.pmsby.event;

/**
 * Posted on the bus with the result of the PmsbyEnquiry call: the response, which holds either the
 * parsed reply or the error.
 */
public class PmsbyEnquiryEvent<T> {

    private final T response;

    public PmsbyEnquiryEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
