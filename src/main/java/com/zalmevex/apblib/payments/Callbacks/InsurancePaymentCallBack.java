package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

/**
 * Told how an insurance payment ended: paid by the retailer, paid by the customer, or failed.
 */
public interface InsurancePaymentCallBack {

    void onRetailerPaymentSuccess();

    void onCustomerPaymentSuccess();

    void onPaymentError(InsurancePaymentResponse response);
}
