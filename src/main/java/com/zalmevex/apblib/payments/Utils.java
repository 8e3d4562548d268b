package com.zalmevex.apblib.payments;

import com.zalmevex.apblib.payments.genrerics.PaymentType;

/**
 * Helpers of the payment screens.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Who pays, from the payment's "paymentBy" code (PaymentType: "customer", "cust_sba",
     * "ret_mcash", "ret_card"); the match ignores case, and anything else is NONE.
     */
    public static PaymentType.ItemViewType getPaymentBy(String paymentBy) {
        if (paymentBy == null) {
            return PaymentType.ItemViewType.NONE;
        }
        if (PaymentType.TYPE_CUSTOMER.equalsIgnoreCase(paymentBy)) {
            return PaymentType.ItemViewType.CUSTOMER;
        }
        if (PaymentType.TYPE_CUSTOMER_SBA.equalsIgnoreCase(paymentBy)) {
            return PaymentType.ItemViewType.CUSTOMER_SBA;
        }
        if (PaymentType.TYPE_RETAILER_MCASH.equalsIgnoreCase(paymentBy)) {
            return PaymentType.ItemViewType.RETAILER_MCASH;
        }
        if (PaymentType.TYPE_RETAILER_CARD.equalsIgnoreCase(paymentBy)) {
            return PaymentType.ItemViewType.RETAILER_CARD;
        }
        return PaymentType.ItemViewType.NONE;
    }
}
