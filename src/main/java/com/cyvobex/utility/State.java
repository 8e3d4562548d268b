/*
 * Lists outcome states, each with a numeric code, a message and a retry flag that starts at -1.
 * Enum constants are single shared objects, so setMessage or setRetryFlag changes the value for
 * every user of that constant.
 */
package com.cyvobex.utility;

import kotlin.jvm.internal.Intrinsics;

public enum State {
    LOGOUT(401, "logout",-1),
    /**
     * Shares code 401 with LOGOUT, so getCode alone cannot tell the two apart.
     */
    SESSION_EXPIRED(401, "SESSION EXPIRED",-1),
    ERROR(500, "Something went wrong. Please try again.",-1),
    ERROR_RETRY(501, "Something went wrong. Please try again.",-1),
    SUCCESS(200, "Success",-1),
    LOADING(1000, "Please wait a moment.",-1);


    private final int code;
    private String message;
    private int retryFlag;

     State(int code, String message,int retryFlag) {
        this.code = code;
        this.message = message;
        this.retryFlag= retryFlag;
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
    public final int getRetryFlag(){
        return retryFlag;
    }
    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
    public final void setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
    }
}
