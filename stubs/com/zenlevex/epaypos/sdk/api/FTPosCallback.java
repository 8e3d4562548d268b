// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

/** Result of an asynchronous call: error 0 on success, with up to two values. */
public interface FTPosCallback<A, B> {
    void onResult(int error, A first, B second);
}
