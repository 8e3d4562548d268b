package com.garnerex.aeps.feature.microatm.enum_

/** The stage a micro-ATM transaction or PIN setting has reached. */
enum class TxnState {
    DEFAULT,
    PENDING,
    PROGRESS,
    CAPTURE_BIOMETRIC,
    MASKED_CARD_NUMBER,
    SET_PIN_INITIATED,
    SET_PIN_IN_PROGRESS,
    SET_PIN_SUCCESS,
    SET_PIN_FAILURE,
    SET_PIN_CANCELLED,
    SALE_SUCCESS,
    SALE_FAILED,
    CARD_WRITE_FAILED,
    TXN_CANCELLED,
    UPDATE_RECEIPT_FAILED
}
