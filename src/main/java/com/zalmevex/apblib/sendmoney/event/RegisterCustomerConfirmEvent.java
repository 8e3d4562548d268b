package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.RegisterCustomerConfirmResponse;

/**
 * Posted on the bus with the result of the RegisterCustomerConfirm call: the response, which holds either the
 * parsed reply or the error.
 */
public class RegisterCustomerConfirmEvent {

    private final RegisterCustomerConfirmResponse response;

    public RegisterCustomerConfirmEvent(RegisterCustomerConfirmResponse response) {
        this.response = response;
    }

    public RegisterCustomerConfirmResponse getResponse() {
        return response;
    }
}
