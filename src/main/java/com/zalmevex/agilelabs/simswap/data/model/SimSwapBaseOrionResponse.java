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
     * Bit 1 of i nulls error and bit 2 nulls status, so i = 3 nulls both. The marker is never
     * read, and obj is always kept with an unchecked cast to T.
     */
    public SimSwapBaseOrionResponse(Error error, Status status, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : error, (i & 2) != 0 ? null : status, (T) obj);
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
