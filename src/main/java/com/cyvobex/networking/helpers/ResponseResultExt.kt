@file:JvmName("ResponseResultExtensions")

package com.cyvobex.networking.helpers

/** Kotlin form of [ResponseResultKt.getResultData]: the data of a [ResponseResult.Success]. */
val <T> ResponseResult<T>.resultData: T
    get() = ResponseResultKt.getResultData(this)

/** Kotlin form of [ResponseResultKt.getErrorData]: this result as a [ResponseResult.Error]. */
val ResponseResult<*>.errorData: ResponseResult.Error
    get() = ResponseResultKt.getErrorData(this)

/** Kotlin form of [ResponseResultKt.getSucceeded]: a [ResponseResult.Success] with data. */
val ResponseResult<*>.succeeded: Boolean
    get() = ResponseResultKt.getSucceeded(this)
