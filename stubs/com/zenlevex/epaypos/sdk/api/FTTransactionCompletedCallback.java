// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: no card
// reader is reachable here, so it finds no device and reports every device call as failed.
package com.zenlevex.epaypos.sdk.api;

/** End of a transaction step: result 0 with the step's TLV data, or an error code. */
public interface FTTransactionCompletedCallback {
    void onTransactionCompleted(byte[] extraData, int extraLen, int result);
}
