/*
 * Helpers for cart use cases that turn a ResponseResult wrapping a service-specific envelope into
 * a ResponseResult of the payload alone, or of a mapped value. Each helper passes an Error through
 * as the same instance and recasts it. On a Success it reads that envelope's failure signal and
 * builds either a new Error with a code and message or a new Success holding the unwrapped data.
 * Any other ResponseResult subtype throws NoWhenBranchMatchedException, so adding a subtype means
 * updating every helper here.
 */
package com.cyvobex.cart_common.domain;

import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.BaseEslErrorResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiResponse;
import unnamed.ButterflyResponse;
import unnamed.DataStoreResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OrionResponse;

public abstract class BaseCartUseCase {

    /**
     * The mapper runs only on Success, and only once; an Error skips it and is returned unchanged
     * under an unchecked cast to the result type.
     */
    protected final <T, R> ResponseResult<R> checkAndMapResult(@NotNull ResponseResult<? extends T> response,
                                                               @NotNull Function1<? super T, ? extends R> successResultMapper) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(successResultMapper, "successResultMapper");
        if (response instanceof ResponseResult.Success) {
            response = new ResponseResult.Success(successResultMapper.invoke(((ResponseResult.Success<? extends T>) response).getData()));
        } else if (!(response instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<R>) response;
    }


    /**
     * An error response wins even if a success response is also present. The message prefers
     * exceptionMessage and falls back to description when exceptionMessage is null or empty. For
     * example, exceptionMessage "" with description "Bad request" gives an Error with the error's
     * code and "Bad request".
     */
    protected final <T>  ResponseResult<T> checkForButterFlyError(@NotNull ResponseResult<? extends ButterflyResponse<? extends T>> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof ResponseResult.Success) {
            BaseEslErrorResponse errorResponse = ((ButterflyResponse) ((ResponseResult.Success<?>) result).getData()).getErrorResponse();
            if (errorResponse != null) {
                result = new ResponseResult.Error(errorResponse.getCode(), errorResponse.getExceptionMessage() == null || errorResponse.getExceptionMessage().length() == 0 ? errorResponse.getDescription() : errorResponse.getExceptionMessage(),null, null);
            } else {
                Object successResponse = ((ButterflyResponse) ((ResponseResult.Success<?>) result).getData()).getSuccessResponse();
                if (successResponse!=null){
                    result = new ResponseResult.Success(successResponse);
                } else {
                    // Neither an error nor a success body arrived, so the fixed code 404 and a
                    // generic message stand in for a server fault.
                    result = new ResponseResult.Error(404, "Server Error, Please Try Again", null, null);
                }
            }
        } else if (!(result instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<T>) result;

    }

    /**
     * Only a status of exactly 200 counts as success, so 201 or 204 become an Error carrying that
     * status, the envelope message and its retryable flag. On 200 the inner data is returned even
     * if it is null.
     */
    protected final <T>  ResponseResult<T> checkForCartError(@NotNull ResponseResult<? extends ApiResponse<? extends T>> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof ResponseResult.Success) {
            result = ((ApiResponse) ((ResponseResult.Success) result).getData()).getStatus() != 200 ? new ResponseResult.Error(((ApiResponse) ((ResponseResult.Success) result).getData()).getStatus(),
                    ((ApiResponse) ((ResponseResult.Success) result).getData()).getMessage(),
                    null,
                (((ApiResponse) ((ResponseResult.Success) result).getData()).isRetryable())) : new ResponseResult.Success((T) ((ApiResponse) ((ResponseResult.Success) result).getData()).getData());
        } else if (!(result instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<T>) result;
    }

    /**
     * The status code is compared ignoring case against "success" and "200", so "SUCCESS" or
     * "Success" pass. Anything else becomes an Error with the fixed code 500 and the status
     * message. getStatus() must not be null.
     */
    protected final <T> ResponseResult<T> checkForDSLError(@NotNull ResponseResult<? extends DataStoreResult<? extends T>> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof ResponseResult.Success) {
            result = (!StringsKt.equals(((DataStoreResult) ((ResponseResult.Success) result).getData()).getStatus().getCode(), "success", true) && !StringsKt.equals(((DataStoreResult) ((ResponseResult.Success) result).getData()).getStatus().getCode(), "200", true))?
                    new ResponseResult.Error(500, ((DataStoreResult) ((ResponseResult.Success) result).getData()).getStatus().getMessage(), null, null) : new ResponseResult.Success(((DataStoreResult) ((ResponseResult.Success) result).getData()).getResult());
        } else if (!(result instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<T>) result;
    }

    /**
     * Unlike the data-store check, this comparison is case-sensitive: "SUCCESS" or "200" pass but
     * "success" gives an Error 500 with the error message. A null error code also fails, because
     * areEqual is null-safe; getError() itself must not be null.
     */
    protected final <T> ResponseResult<T> checkForOrionError(@NotNull ResponseResult<? extends OrionResponse<? extends T>> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof ResponseResult.Success) {
            result = !Intrinsics.areEqual(((OrionResponse) ((ResponseResult.Success) result).getData()).getError().getErrorCode(), "SUCCESS") && !Intrinsics.areEqual(((OrionResponse) ((ResponseResult.Success) result).getData()).getError().getErrorCode(), "200") ?
                    new ResponseResult.Error(500, ((OrionResponse) ((ResponseResult.Success) result).getData()).getError().getErrorMessage(), null, null) : new ResponseResult.Success(((OrionResponse) ((ResponseResult.Success) result).getData()).getResult());
        } else if (!(result instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<T>) result;
    }


    /**
     * Unlike the one-argument overload, an Error built here always has a null retryable value. The
     * map function runs only when the status is 200.
     */
    protected final <T, R> ResponseResult<R> checkForCartError(@NotNull ResponseResult<? extends ApiResponse<? extends T>> result,
                                                               @NotNull Function1<? super T, ? extends R> map) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(map, "map");
        if (result instanceof ResponseResult.Success) {
            if (((ApiResponse) ((ResponseResult.Success) result).getData()).getStatus() != 200) {
                result = new ResponseResult.Error(((ApiResponse) ((ResponseResult.Success) result).getData()).getStatus(),
                        ((ApiResponse) ((ResponseResult.Success) result).getData()).getMessage(), null,
                        null);
            } else {
                result = new ResponseResult.Success(map.invoke((T) ((ApiResponse) ((ResponseResult.Success) result).getData()).getData()));
            }
        } else if (!(result instanceof ResponseResult.Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return (ResponseResult<R>) result;
    }


}
