/*
 * A base for result objects, open for subclassing, carrying a status string that starts as "200"
 * and an optional message that starts null.
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;

public class BaseResult {
    private String message;
    private String status;

    public BaseResult() {
        this.status = "200";
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        // The status can be replaced but never set to null, whereas setMessage above accepts null.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }
}
