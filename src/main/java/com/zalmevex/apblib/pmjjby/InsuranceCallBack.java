package com.zalmevex.apblib.pmjjby;

import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;

/**
 * The screen behind the PMJJBY payment step: whether the payment may start (APY checks its form
 * first), and how the payment ended. APBPaymentFragment takes its payment-hub listener from the
 * same screen, so the screen is one too; only a payment-hub request (usePHFlow) gets such answers,
 * and a screen that sends none (PMJJBY's payment container) takes none.
 */
public interface InsuranceCallBack extends ICallBackPaymentHub {

    boolean isPaymentAllowed();

    void onPaymentSuccess(APBPaymentResponse response);

    void onPaymentError(APBPaymentResponse response);

    @Override
    default void onPaymentHubSuccess(RequestData requestData, PaymentHubResponse response) {
    }

    @Override
    default void onPaymentHubFailed(RequestData requestData, PaymentHubResponse response) {
    }
}
