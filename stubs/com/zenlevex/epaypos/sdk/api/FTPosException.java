// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: no card
// reader is reachable here, so it finds no device and reports every device call as failed.
package com.zenlevex.epaypos.sdk.api;

/** A failed reader call; errorCode is the SDK's code. */
public class FTPosException extends Exception {

    public final int errorCode;

    public FTPosException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
