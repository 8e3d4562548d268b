/*
 * Runs a suspending fetch on the IO dispatcher and wraps the result in ResponseResult. Every
 * failure except cancellation becomes an Error with a code and a user-facing message. For HTTP
 * failures the message is taken from the JSON error body, trying several field layouts in a fixed
 * order. Unreachable-host, connection and timeout failures map to code 2789, and GenericException
 * and all other failures map to 1111. Subclasses wrap each remote call in fetchData and use the
 * shared Gson for parsing.
 */
package com.cyvobex.networking.helpers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository(val gson: Gson) {

    /**
     * Primitives give their raw value, so {"message": 42} yields "42". JSON null gives "", and
     * objects or arrays give their JSON text.
     */
    private fun JsonElement.text(): String =
        if (isJsonPrimitive) asString else if (isJsonNull) "" else toString()

    protected val dispatcher: CoroutineDispatcher by lazy {
        Dispatchers.IO
    }

    suspend fun <T> fetchData(fetchFromStore: suspend () -> T): ResponseResult<T> =
        withContext(dispatcher) {
            try {
                ResponseResult.Success(fetchFromStore())
            } catch (e: Throwable) {
                // Cancellation is rethrown as a new exception so the coroutine still cancels
                // instead of reporting an Error. The original message is not carried over.
                if (e is CancellationException) throw CancellationException()
                return@withContext when (e) {
                    is HttpException -> {
                        var errorResponse: ErrorResponse? = null
                        var result = ""
                        // If the HTTP error still has a body, it is returned as Success through an
                        // unchecked cast to T, and error parsing is skipped.
                        val data = try {
                            e.response()?.body()
                        } catch (ex: Exception) {
                            null
                        }
                        if (data != null) {
                            return@withContext ResponseResult.Success(data as T)
                        }
                        val errorContent = e.response()?.errorBody()?.string()
                        // An empty or non-JSON error body leaves result blank, so the default
                        // message is used below.
                        if (!errorContent.isNullOrEmpty() && errorContent.isJson()) {
                            val errorBody = gson.fromJson(errorContent, JsonObject::class.java)
                            // Only the first key present is examined, in this order: message,
                            // exceptionMessage, status.message, errorResponse.description,
                            // error.errorMessage. For example, {"message":"",
                            // "exceptionMessage":"X"} yields "" and then the default text.
                            if (errorBody.has("message")) {
                                result = errorBody["message"].text()
                            } else if (errorBody.has("exceptionMessage")) {
                                result = errorBody["exceptionMessage"].text()
                            } else if (errorBody.has("status")) {
                                // A status value that is not an object, or has no message, leaves
                                // result blank.
                                val errorObject = errorBody["status"]
                                if (errorObject is JsonObject) {
                                    if (errorObject.has("message")) {
                                        result = errorObject["message"].text()
                                    }
                                }
                            } else if (errorBody.has("errorResponse")) {
                                val errorObject = errorBody.get("errorResponse")
                                if (errorObject != null && errorObject is JsonObject) {
                                    if (errorObject.has("description")) {
                                        // A structured ErrorResponse is attached only when both
                                        // code and description exist. Otherwise only the
                                        // description text is used.
                                        errorResponse = if (errorObject.has("code")) ErrorResponse(
                                            errorObject["code"].asInt,
                                            errorObject["description"].text()
                                        ) else null
                                        result = errorObject["description"].text()
                                    }
                                }
                            }else if(errorBody.has("error")){
                                val errorObject = errorBody.get("error")
                                if(errorObject !=null && errorObject is JsonObject){
                                    if(errorObject.has("errorMessage")){
                                        result =errorObject["errorMessage"].asString
                                    }
                                }

                            } else {
                                result = "Something went wrong. Please try again."
                            }
                        }
                        // e.code() is the HTTP status. For example, a 404 with
                        // {"status":{"message":"Not found"}} gives Error(404, "Not found", null).
                        ResponseResult.Error(e.code(), result.ifBlank { "Something went wrong. Please try again." }, errorResponse)
                    }
                    is UnknownHostException -> ResponseResult.Error(
                        2789,
                        "We are not able to reach server. Please check your internet connection or try again later."
                    )
                    is ConnectException -> ResponseResult.Error(
                        2789,
                        "We are not able to reach server. Please check your internet connection."
                    )
                    is SocketTimeoutException -> ResponseResult.Error(
                        2789,
                        "We are facing timeout. Please check your connection or try again."
                    )
                    is GenericException -> {
                        // The exception's own message is shown to the user, and a null message
                        // falls back to the default text.
                        ResponseResult.Error(1111, e.message ?: "Something went wrong. Please try again.")
                    }
                    else -> {
                        // Unexpected failures are logged and reported with generic text, so their
                        // details never reach the caller.
                        Log.e("Exception occur", "Error: ${e.message}")
                        Log.e("ERROR_BASEREPO", "Error : ${e.stackTrace}")
                        ResponseResult.Error(1111, "Something went wrong. Please try again.")
                    }
                }
            }
        }


}
