// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: no card
// reader is reachable here, so it finds no device and reports every device call as failed.
package com.zenlevex.epaypos.sdk.api;

/** Result of an asynchronous call: error 0 on success, with up to two values. */
public interface FTPosCallback<A, B> {
    void onResult(int error, A first, B second);
}
