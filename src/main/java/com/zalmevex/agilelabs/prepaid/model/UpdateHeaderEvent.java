package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Posted on the event bus when the host should refresh its header; the code says what changed.
 */
public class UpdateHeaderEvent {
    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdateHeaderEvent(int code) {
        this.code = code;
    }
}
