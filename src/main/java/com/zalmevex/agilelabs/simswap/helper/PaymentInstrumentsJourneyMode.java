/*
 * Three modes for a payment-instrument journey: retry, inbox or normal.
 */
package com.zalmevex.agilelabs.simswap.helper;

public enum PaymentInstrumentsJourneyMode {
    RETRY,
    INBOX,
    NORMAL
}
