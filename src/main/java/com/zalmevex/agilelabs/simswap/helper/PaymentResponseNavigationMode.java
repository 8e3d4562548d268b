/*
 * Four choices of where to go after a payment response.
 */
package com.zalmevex.agilelabs.simswap.helper;

public enum PaymentResponseNavigationMode {
    RETRY_PAYMENT,
    CLOSE,
    SHOW_QR,
    USE_PERFORMA_NUMBER
}
