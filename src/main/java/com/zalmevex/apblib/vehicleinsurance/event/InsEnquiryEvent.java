package com.zalmevex.apblib.vehicleinsurance.event;

/**
 * Posted on the bus with the result of the InsEnquiry call: the response, which holds either the
 * parsed reply or the error.
 */
public class InsEnquiryEvent<T> {

    private final T response;

    public InsEnquiryEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
