/*
 * Request body carrying the MPIN and the front-end session id. Gson writes both as JSON strings
 * under the annotated keys.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.SerializedName;

/**
 * This class is having the WebService request data of MPinRequest.
 */
public class MPinRequest {

    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * The MPIN is held as a String, so it goes out as a quoted JSON value, and leading zeros in it
     * are kept.
     */
    @SerializedName("mpin")
    private String mpin;

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getMpin() {
        return mpin;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}
