package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

/**
 * Told how a customer's payment ended while the MPIN dialog is open: an error that the dialog
 * shows itself, a failure, or a success (both of which close the dialog).
 */
public interface CustomerPaymentListener {

    void onCustomerPaymentError(InsurancePaymentResponse response);

    void onCustomerPaymentFailed(InsurancePaymentResponse response);

    void onCustomerPaymentSuccess(InsurancePaymentResponse response);
}
