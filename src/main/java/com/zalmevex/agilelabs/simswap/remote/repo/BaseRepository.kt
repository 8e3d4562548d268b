/*
 * Runs a suspend fetch on the IO dispatcher and turns its outcome into a ResponseResult. A normal
 * return becomes Success, and cancellation is rethrown. Network failures, HTTP errors and any
 * other throwable become Error values with set codes and messages. For an HTTP error, a readable
 * response body is still returned as Success. Otherwise a JSON error body is searched key by key
 * for a message, using the shared gson instance.
 */
package com.zalmevex.agilelabs.simswap.remote.repo

import android.util.Log
import com.cyvobex.networking.helpers.ErrorResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.networking.helpers.isJson
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class BaseRepository(val gson: Gson) {

    /**
     * Primitives are read without their JSON quotes, JSON null becomes an empty string, and
     * objects or arrays keep their JSON text.
     */
    private fun JsonElement.text(): String =
        if (isJsonPrimitive) asString else if (isJsonNull) "" else toString()

    protected val dispatcher by lazy {
        Dispatchers.IO
    }

    suspend fun <T> fetchData(fetchFromStore: suspend () -> T): ResponseResult<T> {
        return withContext(dispatcher) {
            try {
                ResponseResult.Success(fetchFromStore())
            } catch (exception: CancellationException) {
                // Rethrowing keeps cancellation from turning into an Error result; note that a
                // fresh exception is thrown rather than the caught one.
                throw CancellationException()
            } catch (exception: UnknownHostException) {
                // Unknown host, refused connection and timeout all use code 2789 and differ only
                // in their message.
                ResponseResult.Error(
                    2789,
                    "We are not able to reach server. Please check your internet connection or try again later."
                )
            } catch (exception: ConnectException) {
                ResponseResult.Error(
                    2789,
                    "We are not able to reach server. Please check your internet connection."
                )
            } catch (exception: SocketTimeoutException) {
                ResponseResult.Error(
                    2789,
                    "We are facing timeout. Please check your connection or try again."
                )
            } catch (exception: HttpException) {
                var errorResponse: ErrorResponse? = null
                val response = try {
                    // A failure while reading the body counts as having no body, so parsing falls
                    // through to the error body.
                    exception.response()?.body()
                } catch (e: Exception) {
                    null
                }
                if (response != null) {
                    // A body on an HTTP error is still handed back as a success
                    @Suppress("UNCHECKED_CAST")
                    return@withContext ResponseResult.Success(response as T)
                }
                // The error body is read as a string a single time here and reused for the JSON
                // check and parsing below.
                val errorBody = exception.response()?.errorBody()?.string()
                var errorMessage = ""
                if (!errorBody.isNullOrEmpty() && errorBody.isJson()) {
                    val errorJson = gson.fromJson(errorBody, JsonObject::class.java)
                    // Only the first key present is used, in this order. For example, a body
                    // holding both "message" and "error" takes "message". If the matched key lacks
                    // the expected shape, the message stays empty and becomes the generic text
                    // below.
                    when {
                        // A string value is read without its JSON quotes; a null value leaves
                        // the message empty.
                        errorJson.has("message") -> errorMessage =
                            errorJson.get("message").text()
                        errorJson.has("exceptionMessage") -> errorMessage =
                            errorJson.get("exceptionMessage").text()
                        errorJson.has("status") -> when (val status = errorJson.get("status")) {
                            is JsonObject -> {
                                if (status.has("message"))
                                    errorMessage = status.get("message").text()
                            }
                        }
                        errorJson.has("errorResponse") -> when (val error =
                            errorJson.get("errorResponse")) {
                            is JsonObject -> {
                                if (error.has("description")) {
                                    // A missing or non-numeric code leaves errorResponse null, but
                                    // the description still becomes the message.
                                    val code = runCatching { error.get("code").asInt }.getOrNull()
                                    if (code != null) errorResponse = ErrorResponse(
                                        code,
                                        error.get("description").text(),
                                        null
                                    )
                                    errorMessage = error.get("description").text()
                                }
                            }
                        }
                        errorJson.has("error") -> when (val error = errorJson.get("error")) {
                            is JsonObject -> {
                                if (error.has("errorMessage"))
                                    errorMessage = error.get("errorMessage").asString
                            }
                        }
                        else -> errorMessage = "Something went wrong. Please try again."
                    }
                }
                // The HTTP status code is passed through. A blank message, as from a non-JSON or
                // empty error body, is replaced by the generic text.
                ResponseResult.Error(
                    exception.code(),
                    errorMessage.ifBlank { "Something went wrong. Please try again." },
                    errorResponse
                )
            } catch (exception: GenericException) {
                // A GenericException thrown by the fetch keeps its own message under code 1111.
                ResponseResult.Error(1111, exception.message ?: "Something went wrong. Please try again.")
            } catch (exception: Throwable) {
                // Every other throwable is logged and reported under code 1111 with the generic
                // text.
                Log.e("Exception occur", "Error: ${exception.message}")
                Log.e("ERROR_BASEREPO", "Error : ${exception.stackTrace}")
                ResponseResult.Error(1111, "Something went wrong. Please try again.")
            }
        }
    }
}
