package com.zalmevex.apblib.pmjjby;

import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;

/**
 * The screen behind the PMJJBY payment step: whether the payment may start (APY checks its form
 * first), and how the payment ended.
 */
public interface InsuranceCallBack {

    boolean isPaymentAllowed();

    void onPaymentSuccess(APBPaymentResponse response);

    void onPaymentError(APBPaymentResponse response);
}
