package com.zalmevex.apblib.payments.event;

/**
 * Posted on the bus with the result of the Payment call: the response, which holds either the
 * parsed reply or the error.
 */
public class PaymentEvent<T> {

    private final T response;

    public PaymentEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
