/*
 * RuntimeException that Gson fills from a server error payload through its exposed fields, or that
 * is built directly from a status code, a message, a flag and a name. Only messageError and
 * statusCode have getters.
 */
package com.zalmevex.agilelab.ekyc.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Error response from server
 */
public class WrapperError extends RuntimeException {

    @SerializedName("messageError")
    @Expose
    private String messageError;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Transient, so Gson's default exclusion skips this field and the JSON key code binds to the
     * int field below. Only the constructors set this flag.
     */
    @SerializedName("code")
    @Expose
    private transient boolean codeFlag;

    @SerializedName("code")
    @Expose
    private int code;


    public WrapperError(String statusCode, String messageError, boolean responseCode, String name) {
        this.statusCode = statusCode;
        this.messageError = messageError;
        this.codeFlag = responseCode;
        this.name = name;
    }

    // Bit 4 of the mask means responseCode was left out and defaults to false
    public WrapperError(String statusCode, String messageError, boolean responseCode, String name, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 4 or 5 forces false, while mask 0 or 3 keeps the responseCode that was
        // passed in. The marker is ignored.
        this(statusCode, messageError, (mask & 4) != 0 ? false : responseCode, name);
    }

    public final String getMessageError() {
        return this.messageError;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }
}
