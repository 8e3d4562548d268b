package com.zalmevex.apblib.cms.event;

import com.zalmevex.apblib.cms.response.CashPickupOtpVerifyResponseK;

/**
 * Posted on the bus with the result of the CashPickupOtpVerifyEventK call: the response, which holds either the
 * parsed reply or the error.
 */
public class CashPickupOtpVerifyEventK {

    private final CashPickupOtpVerifyResponseK response;

    public CashPickupOtpVerifyEventK(CashPickupOtpVerifyResponseK response) {
        this.response = response;
    }

    public CashPickupOtpVerifyResponseK getResponse() {
        return response;
    }
}
