/*
 * Static helpers that unwrap a ResponseResult; getSucceeded is the check to run before choosing
 * getResultData or getErrorData.
 */
package com.zalmevex.cocp.data.model;

public final class ResponseResultKt {
    /**
     * Casts to Success unchecked: a non-Success result throws ClassCastException, and a null
     * result throws NullPointerException.
     */
    public static final <T> T getResultData(ResponseResult<? extends T> result) {
        return (T) ((ResponseResult.Success) result).getData();
    }

    public static final ResponseResult.Error getErrorData(ResponseResult<?> result) {
        return (ResponseResult.Error) result;
    }

    public static final boolean getSucceeded(ResponseResult<?> result) {
        // Returns false for a null result or for a Success holding null data.
        return (result instanceof ResponseResult.Success) && ((ResponseResult.Success) result).getData() != null;
    }
}
