package com.jalvono.airtel.ocr_library;

/**
 * An OCR request that cannot be sent, such as one without any image.
 */
public class InvalidRequestException extends Exception {

    public InvalidRequestException(String message) {
        super(message);
    }
}
