package com.zalmevex.apblib.merchant.event;

import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;

/**
 * Posted on the bus with the result of the MerchantCheck call: the response, which holds either the
 * parsed reply or the error.
 */
public class MerchantCheckEvent {

    private final MerchantCheckResponse response;

    public MerchantCheckEvent(MerchantCheckResponse response) {
        this.response = response;
    }

    public MerchantCheckResponse getResponse() {
        return response;
    }
}
