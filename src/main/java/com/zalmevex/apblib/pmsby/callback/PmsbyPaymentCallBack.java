/*
 * Receives a failed customer payment together with its pay-hub response.
 */
package com.zalmevex.apblib.pmsby.callback;

import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;

public interface PmsbyPaymentCallBack {
    void onCustomerPaymentError(PmsbyPayHubResponse pmsbyPayHubResponse);
}
