/*
 * Callback pair that reports a payment hub call's success or failure, each with the request data
 * and the response.
 */
package com.zalmevex.apblib.apy.callback;

import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;

public interface ICallBackPaymentHub {
    void onPaymentHubSuccess(RequestData requestData,PaymentHubResponse response);
    void onPaymentHubFailed(RequestData requestData,PaymentHubResponse response);
}
