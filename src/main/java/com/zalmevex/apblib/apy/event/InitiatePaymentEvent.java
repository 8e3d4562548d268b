/*
 * Holds a PaymentHubResponse so it can be handed on as one event object. The constructor sets the
 * response and the setter can replace it later, with no check for null.
 */
package com.zalmevex.apblib.apy.event;

import com.zalmevex.apblib.apy.response.PaymentHubResponse;

public final class InitiatePaymentEvent {

    private PaymentHubResponse paymentHubResponse;

    public InitiatePaymentEvent(PaymentHubResponse paymentHubResponse) {
        this.paymentHubResponse = paymentHubResponse;
    }

    public PaymentHubResponse getPaymentHubResponse() {
        return paymentHubResponse;
    }

    public void setPaymentHubResponse(PaymentHubResponse paymentHubResponse) {
        this.paymentHubResponse = paymentHubResponse;
    }
}
