/*
 * Generic Gson-mapped envelope that pairs an error and a status with a result of type T; all three
 * are final and are only read through getters after construction.
 */
package com.zalmevex.agilelabs.simswap.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimSwapCommonsBaseOrionResponse<T> {
    @SerializedName("error")
    private final CommonsError error;
    @SerializedName("status")
    private final CommonsStatus status;
    /**
     * No SerializedName here, so under Gson's default naming the field maps to the key result;
     * because T is erased at runtime, deserialising it needs the full parameterised type.
     */
    private final T result;

    public SimSwapCommonsBaseOrionResponse(CommonsError commonsError, CommonsStatus commonsStatus, T t) {
        this.error = commonsError;
        this.status = commonsStatus;
        this.result = t;
    }

    /**
     * Bit 1 of mask nulls commonsError and bit 2 nulls commonsStatus. result is always kept, with
     * an unchecked cast to T.
     */
    public SimSwapCommonsBaseOrionResponse(CommonsError commonsError, CommonsStatus commonsStatus, Object result, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : commonsError, (mask & 2) != 0 ? null : commonsStatus, (T) result);
    }

    public final CommonsError getError() {
        return this.error;
    }

    public final T getResult() {
        return this.result;
    }

    public final CommonsStatus getStatus() {
        return this.status;
    }
}
