package com.zalmevex.apblib.vehicleinsurance.event;

/**
 * Posted on the bus with the result of the InsPayment call: the response, which holds either the
 * parsed reply or the error.
 */
public class InsPaymentEvent<T> {

    private final T response;

    public InsPaymentEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
