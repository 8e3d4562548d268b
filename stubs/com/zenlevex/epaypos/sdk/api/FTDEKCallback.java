// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

/** Data encryption key data sent by the reader. */
public interface FTDEKCallback {
    void onDEKCallback(byte[] data, int len);
}
