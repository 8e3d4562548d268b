package com.zalmevex.apblib.network;

/**
 * A request payload could not be encrypted.
 */
public class EncryptionException extends Exception {

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
