/*
 * Wraps Retrofit suspend calls so callers get a NetworkResult instead of exceptions. Each public
 * entry point runs its private invoker, which sorts the Response: HTTP 200 becomes Success, other
 * 2xx codes become Error, non-2xx error bodies are parsed with Gson into a BaseResponse and
 * returned as HttpError, and thrown exceptions map to fixed local codes. The public method then
 * rewrites HttpError messages by status code, using fixed text when the server message is missing
 * or empty. The V2 pair differs in how non-200 successes get their message and in catching
 * GenericException, and no state is kept between calls.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.exception.GenericException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AppLogger
import unnamed.NetworkResult
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Open so that subclass repositories inherit doNetworkCall and doNetworkCallV2; it has no fields,
 * so nothing carries over from one call to the next.
 */
open class BaseRepository {

    /**
     * Runs the call and turns each outcome into a NetworkResult; of all thrown exceptions, only a
     * CancellationException leaves this method.
     */
    private suspend fun <T> invokeNetworkCall(call: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                // Casting the body to BaseResponse lets a non-200 success read status.message
                // below; a body of another type throws here and ends in the catch-all as code
                // 1111.
                val baseResponse = body as BaseResponse<T>
                // Only exactly 200 counts as success, so a 201 or 204, although isSuccessful,
                // becomes an Error carrying the server's status message or the retry text.
                if (response.code() == 200) { // Success Code
                    NetworkResult.Success(response)
                } else {
                    NetworkResult.Error(
                        code = response.code(),
                        message = baseResponse.status?.message
                            ?: "Something unexpected happened, please retry."
                    )
                }
            } else {
                // For non-2xx codes the error body is parsed as BaseResponse so that its status
                // message can be returned and later rewritten by doNetworkCall.
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic BaseResponse type that Gson
                // needs to build the object.
                val type = object : TypeToken<BaseResponse<T>?>() {}.type
                var errorResponse: BaseResponse<T>? = null
                try {
                    errorResponse = gson.fromJson(response.errorBody()?.charStream(), type)
                    NetworkResult.HttpError(
                        response.code(),
                        errorResponse,
                        errorResponse?.status?.message
                    )
                } catch (e: IOException) {
                    // If reading the error body throws IOException, the result falls back to the
                    // HTTP reason phrase with the same status code.
                    NetworkResult.Error(
                        code = response.code(),
                        message = response.message()
                    )
                }
            }
        } catch (ex: Throwable) {
            when (ex) {
                is CancellationException -> {
                    // Cancellation is rethrown so the coroutine stops instead of receiving an
                    // error result.
                    throw CancellationException()
                }
                is ConnectException -> {
                    // 1001, 1002 and 1111 are local codes outside the 100–599 HTTP range, tied to
                    // connection failure, timeout and everything else.
                    NetworkResult.Error(1001, "We are not able to reach server. Please check your internet connection.")
                }
                is SocketTimeoutException -> {
                    NetworkResult.Error(1002, "We are facing timeout. Please check your connection or try again.")
                }
                is HttpException -> {
                    // HttpException carries its own status code; a null or empty message falls
                    // back to the generic text.
                    NetworkResult.Error(
                        code = ex.code(),
                        message = ex.message().takeIf { !it.isNullOrEmpty() }
                            ?: "Something went wrong! Please try again"
                    )
                }
                else -> {
                    // Any other throwable, including a failed body cast above, is logged and
                    // mapped to 1111.
                    AppLogger.logDebug("Exception occur", "Error: ${ex.message}")
                    NetworkResult.Error(
                        code = 1111,
                        message = "Something went wrong! Please try again"
                    )
                }
            }
        }
    }

    /**
     * Same flow as invokeNetworkCall, except that the body is never cast, non-200 successes take
     * the HTTP reason phrase as their message, and GenericException is checked first.
     */
    private suspend fun <T> invokeNetworkCallV2(call: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (response.code() == 200) { // Success Code
                    NetworkResult.Success(response)
                } else {
                    // For example, a 204 returns Error(204, reason phrase) here rather than the
                    // body's status message.
                    NetworkResult.Error(
                        code = response.code(),
                        message = response.message()
                            ?: "Something unexpected happened, please retry."
                    )
                }
            } else {
                val gson = Gson()
                val type = object : TypeToken<BaseResponse<T>?>() {}.type
                var errorResponse: BaseResponse<T>? = null
                try {
                    errorResponse = gson.fromJson(response.errorBody()?.charStream(), type)
                    NetworkResult.HttpError(
                        response.code(),
                        errorResponse,
                        errorResponse?.status?.message
                    )
                } catch (e: IOException) {
                    NetworkResult.Error(
                        code = response.code(),
                        message = response.message()
                    )
                }
            }
        } catch (ex: Throwable) {
            when (ex) {
                is GenericException -> {
                    // GenericException maps to 1111 with its own msg, or with the generic text
                    // when msg is null or empty.
                    NetworkResult.Error(
                        code = 1111,
                        message = ex.msg.takeIf { !it.isNullOrEmpty() }
                            ?: "Something went wrong! Please try again"
                    )
                }
                is CancellationException -> {
                    throw CancellationException()
                }
                is ConnectException -> {
                    NetworkResult.Error(1001, "We are not able to reach server. Please check your internet connection.")
                }
                is SocketTimeoutException -> {
                    NetworkResult.Error(1002, "We are facing timeout. Please check your connection or try again.")
                }
                is HttpException -> {
                    NetworkResult.Error(
                        code = ex.code(),
                        message = ex.message().takeIf { !it.isNullOrEmpty() }
                            ?: "Something went wrong! Please try again"
                    )
                }
                else -> {
                    AppLogger.logDebug("Exception occur", "Error: ${ex.message}")
                    NetworkResult.Error(
                        code = 1111,
                        message = "Something went wrong! Please try again"
                    )
                }
            }
        }
    }

    /**
     * Runs invokeNetworkCall, then adjusts HttpError results by status code; Success and Error
     * results pass through unchanged.
     */
    suspend fun <T> doNetworkCall(call: suspend () -> Response<T>): NetworkResult<T> {
        val result = invokeNetworkCall(call) // get response
        when (result) {
            is NetworkResult.HttpError -> when (result.code) { // handle http error
                // Branches are tried in order, so 401, 403, 404 and 503 win over the ranges below;
                // for example, a 401 with an empty server message gets the session-expired text.
                403 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Access Denied. User is unauthorized."
                401 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Your session has expired, please login again."
                // 404 and 503 discard the parsed body and become a plain Error with code 1111.
                404 -> return NetworkResult.Error(1111, "Something went wrong! Please try again")
                503 -> return NetworkResult.Error(1111, "Something went wrong! Please try again")
                in 400..499 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Something went wrong! Please try again"
                in 500..599 -> {
                    // For 5xx, a body status code of "1" selects the generic fallback, and any
                    // other code or none selects the server-unreachable text; e.g. a 502 with code
                    // "0" and no message reads "Server is not reachable!". A non-empty server
                    // message is kept in both cases.
                    if (result.response?.status?.code == "1")
                        result.message = result.response?.status?.message
                            .takeIf { !it.isNullOrEmpty() } ?: "Something went wrong! Please try again"
                    else
                        result.message = result.response?.status?.message
                            .takeIf { !it.isNullOrEmpty() } ?: "Server is not reachable! Please try again later."
                }
            }
            else -> {}
        }
        // An HttpError is returned as the same object with its message replaced; a 3xx HttpError
        // matches no branch and keeps the parsed message.
        return result
    }

    /**
     * Applies the same status mapping as doNetworkCall on top of invokeNetworkCallV2, so
     * GenericException handling and reason-phrase messages for non-200 successes apply.
     */
    suspend fun <T> doNetworkCallV2(call: suspend () -> Response<T>): NetworkResult<T> {
        val result = invokeNetworkCallV2(call) // get response
        when (result) {
            is NetworkResult.HttpError -> when (result.code) { // handle http error
                403 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Access Denied. User is unauthorized."
                401 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Your session has expired, please login again."
                404 -> return NetworkResult.Error(1111, "Something went wrong! Please try again")
                503 -> return NetworkResult.Error(1111, "Something went wrong! Please try again")
                in 400..499 -> result.message = result.response?.status?.message
                    .takeIf { !it.isNullOrEmpty() } ?: "Something went wrong! Please try again"
                in 500..599 -> {
                    // As above, the string "1" in the body status code chooses between the two 5xx
                    // fallback texts.
                    if (result.response?.status?.code == "1")
                        result.message = result.response?.status?.message
                            .takeIf { !it.isNullOrEmpty() } ?: "Something went wrong! Please try again"
                    else
                        result.message = result.response?.status?.message
                            .takeIf { !it.isNullOrEmpty() } ?: "Server is not reachable! Please try again later."
                }
            }
            else -> {}
        }
        // Returns the mutated HttpError, the replacement Error for 404 or 503, or the untouched
        // result.
        return result
    }


}
