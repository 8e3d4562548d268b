package com.zalmevex.apblib.payments.event;

/**
 * Posted on the bus with the result of the Enquiry call: the response, which holds either the
 * parsed reply or the error.
 */
public class EnquiryEvent<T> {

    private final T response;

    public EnquiryEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
