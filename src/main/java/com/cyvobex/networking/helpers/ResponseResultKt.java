/*
 * Extension helpers that test a ResponseResult or unwrap its Success and Error variants.
 */
package com.cyvobex.networking.helpers;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseResultKt {
    public static final <T> T getResultData(ResponseResult<? extends T> responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "<this>");
        // The cast is unchecked: on an Error it throws ClassCastException, so check getSucceeded
        // first.
        return (T) ((ResponseResult.Success) responseResult).getData();
    }

    public static final ResponseResult.Error getErrorData(ResponseResult<?> responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "<this>");
        // A Success here throws ClassCastException instead of returning null.
        return (ResponseResult.Error) responseResult;
    }

    public static final boolean getSucceeded(ResponseResult<?> responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "<this>");
        // True only for a Success with non-null data; a Success holding null counts as failed.
        return (responseResult instanceof ResponseResult.Success) && ((ResponseResult.Success) responseResult).getData() != null;
    }
}
