// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

/** A failed reader call; errorCode is the SDK's code. */
public class FTPosException extends Exception {

    public final int errorCode;

    public FTPosException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
