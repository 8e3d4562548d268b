package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

/**
 * Told when the customer's fingerprint was not accepted (with the attempts made so far), or when
 * the MPIN dialog was closed.
 */
public interface CustomerBiometricListener {

    void onCustomerPaymentBiometricError(InsurancePaymentResponse response, int attempts);

    void onMpinDialogCancel();
}
