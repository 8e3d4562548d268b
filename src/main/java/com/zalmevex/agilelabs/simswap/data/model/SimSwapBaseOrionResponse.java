package com.zalmevex.agilelabs.simswap.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimSwapBaseOrionResponse<T> {
    @SerializedName("error")
    private final Error error;
    @SerializedName("status")
    private final Status status;
    /**
     * Has no SerializedName, so Gson maps it by its own field name.
     */
    private final T result;

    public SimSwapBaseOrionResponse(Error error, Status status, T t) {
        this.error = error;
        this.status = status;
        this.result = t;
    }

    /**
     * Bit 1 of mask nulls error and bit 2 nulls status, so mask = 3 nulls both. The marker is
     * never read, and result is always kept with an unchecked cast to T.
     */
    public SimSwapBaseOrionResponse(Error error, Status status, Object result, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : status, (T) result);
    }

    public final Error getError() {
        return this.error;
    }

    public final T getResult() {
        return this.result;
    }

    public final Status getStatus() {
        return this.status;
    }
}
