/*
 * Runs a caller-supplied suspend call on the IO dispatcher and turns its outcome into a
 * ResponseResult, so subclasses get Success or Error instead of an exception. Known network
 * exceptions map to fixed codes and messages. An HttpException is first checked for a body, and
 * then its error body is parsed with the shared gson to find a server message. Coroutine
 * cancellation is the one failure that is rethrown rather than converted.
 */
package unnamed

import android.util.Log
import com.zalmevex.cocp.data.model.ResponseResult
import com.cyvobex.networking.helpers.isJson
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository2 {
    /**
     * Resolved once on first use; every executeApiCall switches to this IO dispatcher before
     * running the block.
     */
    private val dispatcher by lazy { Dispatchers.IO }

    /**
     * Read only when parsing a JSON error body; if it has not been assigned by then, Kotlin throws
     * UninitializedPropertyAccessException from inside the catch block, and that escapes
     * executeApiCall.
     */
    lateinit var gson: Gson

    /**
     * Shared by all four message lookups below, so each key's value is reduced to text the same
     * way; a numeric 404 becomes the string 404.
     */
    private fun JsonElement.messageText(): String? = when {
        isJsonNull -> null
        isJsonPrimitive -> asString
        else -> toString()
    }

    /**
     *  Runs [block] on the IO dispatcher and wraps its outcome in a [ResponseResult],
     *  mapping network and HTTP failures to [ResponseResult.Error].
     */
    suspend fun <T> executeApiCall(block: suspend () -> T): ResponseResult<T> {
        return withContext(dispatcher) {

            try {
                val response = block()
                return@withContext ResponseResult.Success(response)
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> {
                        // Rethrown so the calling coroutine is still cancelled; turning it into an
                        // Error result would let a cancelled caller carry on.
                        throw CancellationException()
                    }
                    is ConnectException -> {
                        return@withContext ResponseResult.Error(
                            2789,
                            "We are not able to reach server. Please check your internet connection."
                        )
                    }
                    is UnknownHostException -> {
                        return@withContext ResponseResult.Error(
                            2790,
                            "We are facing timeout. Please check your connection or try again."
                        )
                    }
                    is FileNotFoundException -> {
                        return@withContext ResponseResult.Error(
                            1111,
                            "File Not Found"
                        )
                    }
                    is SocketTimeoutException -> {
                        return@withContext ResponseResult.Error(
                            2789,
                            "We are facing timeout. Please check your connection or try again."
                        )
                    }
                    is HttpException -> {
                        try {
                            // A non-null body on the HTTP error is returned as Success; any
                            // exception while reading it is swallowed so the error-body path below
                            // still runs.
                            throwable.response()?.body()?.let {
                                return@withContext ResponseResult.Success(it as T)
                            }
                        } catch (exception: Exception) {
                            // no readable body; fall back to the error body below
                        }

                        var message: String? = null
                        // Reading the error body as a string consumes it, so it is read once here
                        // and kept for both the checks and the parse.
                        val errorString = throwable.response()?.errorBody()?.string()
                        if (errorString != null && errorString.isNotEmpty() && errorString.isJson()) {
                            val jsonObject: JsonObject =
                                gson.fromJson(errorString, JsonObject::class.java)
                            // Starting from blank means a recognised key that yields no text, such
                            // as a status that is not an object, still ends in the generic message
                            // below.
                            message = ""

                            // Keys are tried in the order message, exceptionMessage,
                            // status.message, errorResponse.description, and the first present key
                            // decides even when it gives nothing:
                            // {"message":null,"exceptionMessage":"x"} yields the generic text, not
                            // x.
                            if (jsonObject.has("message")) {
                                // A primitive value is taken as plain text; a JSON null gives no
                                // message, and other values keep their JSON form.
                                message = jsonObject.get("message").messageText();
                            } else if (jsonObject.has("exceptionMessage")) {
                                message = jsonObject.get("exceptionMessage").messageText();
                            } else if (jsonObject.has("status")) {
                                val statusObject: JsonElement? = jsonObject.get("status")
                                if (statusObject is JsonObject) {
                                    if (statusObject.has("message")) {
                                        message = statusObject.get("message").messageText()
                                    }
                                }
                            } else if (jsonObject.has("errorResponse")) {
                                val errorObject: JsonElement? = jsonObject.get("errorResponse")
                                if (errorObject is JsonObject) {
                                    if (errorObject.has("description")) {
                                        message = errorObject.get("description").messageText()
                                    }
                                }
                            } else {
                                // Only a JSON object with none of the four keys falls back to the
                                // exception's own message.
                                message = throwable.message()
                            }
                        }

                        if (message.isNullOrBlank()) {
                            message = "Something went wrong. Please try again."
                        }
                        // The code is the HTTP status taken from the exception, unlike the fixed
                        // codes used for network failures.
                        return@withContext ResponseResult.Error(
                            throwable.code(),
                            message
                        )
                    }
                    else -> {
                        // Only unrecognised failures are logged; the mapped cases above return
                        // without logging.
                        Log.e("Exception occur", "Error: " + throwable.message);
                        return@withContext ResponseResult.Error(
                            1111,
                            "Something went wrong. Please try again."
                        )
                    }
                };
            };
        }
    }

}
