/*
 * Gson-mapped envelope carrying only an error and a status, both final and set once at
 * construction; the class is left open so subclasses can add their own payload fields.
 */
package com.zalmevex.agilelabs.simswap.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SimSwapCommonsBaseOrionExtensionResponse {
    @SerializedName("error")
    private final CommonsError error;
    @SerializedName("status")
    private final CommonsStatus status;

    public SimSwapCommonsBaseOrionExtensionResponse() {
        // Mask 3 sets both bits, so the masking constructor nulls both arguments and a default
        // instance has a null error and a null status.
        this(null, null, 3, null);
    }

    public SimSwapCommonsBaseOrionExtensionResponse(CommonsError commonsError, CommonsStatus commonsStatus) {
        this.error = commonsError;
        this.status = commonsStatus;
    }

    public SimSwapCommonsBaseOrionExtensionResponse(CommonsError commonsError, CommonsStatus commonsStatus, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : commonsError, (i & 2) != 0 ? null : commonsStatus);
    }

    public final CommonsError getError() {
        return this.error;
    }

    public final CommonsStatus getStatus() {
        return this.status;
    }
}
