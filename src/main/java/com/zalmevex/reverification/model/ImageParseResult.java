package com.zalmevex.reverification.model;

/**
 * The outcome of reading the face checks of an uploaded live photo: a status ("1" a mismatch the
 * agent may continue past, "2" a failure that needs a new photo) and the server's message. The
 * empty result stands for a photo that passed.
 */
public class ImageParseResult {
    private String status;
    private String message;

    public ImageParseResult() {
    }

    public ImageParseResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
