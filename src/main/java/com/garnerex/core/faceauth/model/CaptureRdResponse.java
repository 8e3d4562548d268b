/*
 * Read-only model for a capture result read from JSON, holding a best image index, a PidData and a
 * transaction id.
 */
package com.garnerex.core.faceauth.model;

import com.google.gson.GsonBuilder;

public class CaptureRdResponse {
    private int bestImageIndex;
    private PidData pidData;
    private String txnId;

    /**
     * Gson fills the private fields by their own names; keys that are absent leave 0 or null.
     */
    public static CaptureRdResponse fromJson(String json) {
        return new GsonBuilder().disableHtmlEscaping().create().fromJson(json, CaptureRdResponse.class);
    }

    public int getBestImageIndex() {
        return bestImageIndex;
    }

    public PidData getPidData() {
        return pidData;
    }

    public String getTxnId() {
        return txnId;
    }


}
