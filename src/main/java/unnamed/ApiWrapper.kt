/*
 * Runs a Retrofit call and folds every outcome into an ApiResult: a Success carrying the body cast
 * to T plus a flattened header map, or a Failure wrapping a WrapperError. Thrown exceptions are
 * sorted by type into an error code and message. The simple name of modelClass is attached to each
 * failure.
 */
package unnamed

import com.zalmevex.agilelab.ekyc.remote.WrapperError
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Success and HTTP error responses both return from inside the try block. Only thrown Exceptions
 * fall through to the mapping below; cancellation and Errors still propagate.
 */
suspend fun <T : Any> parseResponse(modelClass: Class<T>? = null, call: suspend () -> Response<out Any>): ApiResult<T?> {
    val responseThrowable: Throwable = try {
        val response = call()
        val code = response.code()
        var headers: MutableMap<String, String>? = null
        // headers is assigned before the loop starts, so an exception while copying leaves a
        // partial map rather than null.
        try {
            headers = mutableMapOf()
            for (entry in response.headers().toMultimap().entries) {
                // Each header name keeps only its last value, so a header sent twice keeps just
                // the second entry.
                headers[entry.key] = entry.value[entry.value.size - 1]

            }
        } catch (ex: Exception) {
            //ignore
        }
        return if (response.isSuccessful) {
            ApiResult.Success(response.body() as T?, headers)
        } else {
            // A non-2xx response is returned, not thrown, so its own status becomes the code; for
            // example, a 404 yields statusCode "404" with the response's reason phrase.
            ApiResult.Failure(
                WrapperError(
                    code.toString(), response.message(), false, modelClass?.simpleName
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Exception) {
        t
    }
    // Internal error codes: 1201 parse failure, 1202 no connection, 1203 unknown
    var errorCode = 1203
    var errorMessage = "Unknown Error"
    when (responseThrowable) {
        is HttpException -> {
            // HttpException arrives here only when call throws it instead of returning a Response;
            // its HTTP status replaces the default 1203.
            errorCode = responseThrowable.code()

            when (errorCode) {
                400 -> errorMessage = "Bad Request"
                401 -> errorMessage = "Unauthorised User "
                403 -> errorMessage = "Forbidden "
                500 -> errorMessage = "Internal Server Error"
                else -> {
                    // Other statuses keep the exception's message, or "Unknown Error" when it has
                    // none.
                    responseThrowable.message?.let { errorMessage = it }
                }
            }
        }
        is UnknownHostException, is ConnectException -> {
            errorCode = 1202
            errorMessage = "Please check your internet connection"
        }
        is WrapperError -> {
            // A thrown WrapperError keeps its own status code, gets a fallback message when
            // messageError is null, and is the only failure built with the third argument true.
            return ApiResult.Failure(
                WrapperError(
                    responseThrowable.statusCode,
                    responseThrowable.messageError
                        ?: "Something Went Wrong Please try after some time",
                    true,
                    modelClass?.simpleName
                )
            )
        }
        is JsonSyntaxException, is JsonParseException, is JSONException -> {
            responseThrowable.printStackTrace()
            errorCode = 1201
            errorMessage = "Unable to Parse Data."
        }
    }

    // Anything unmatched above, such as an IllegalStateException, ends here as "1203" with
    // "Unknown Error".
    return ApiResult.Failure(
        WrapperError(
            errorCode.toString(), errorMessage, false, modelClass?.simpleName
        )
    )
}
