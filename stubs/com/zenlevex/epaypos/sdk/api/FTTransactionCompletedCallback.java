// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

/** End of a transaction step: result 0 with the step's TLV data, or an error code. */
public interface FTTransactionCompletedCallback {
    void onTransactionCompleted(byte[] extraData, int extraLen, int result);
}
