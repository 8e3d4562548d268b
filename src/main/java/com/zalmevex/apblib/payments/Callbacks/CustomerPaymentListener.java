package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

/**
 * Told when a customer's payment failed in a way that the open MPIN dialog shows itself.
 */
public interface CustomerPaymentListener {

    void onCustomerPaymentError(InsurancePaymentResponse response);
}
