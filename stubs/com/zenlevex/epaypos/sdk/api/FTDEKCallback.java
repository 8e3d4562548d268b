// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: no card
// reader is reachable here, so it finds no device and reports every device call as failed.
package com.zenlevex.epaypos.sdk.api;

/** Data encryption key data sent by the reader. */
public interface FTDEKCallback {
    void onDEKCallback(byte[] data, int len);
}
