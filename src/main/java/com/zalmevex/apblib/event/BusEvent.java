package com.zalmevex.apblib.event;

/**
 * Posted on the bus with the result of a request, whatever its response type.
 */
public class BusEvent<T> {

    private final T response;

    public BusEvent(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }
}
