package unnamed

import com.zalmevex.reverification.data.BaseResponse
import retrofit2.Response

/**
 * The outcome of one re-verification network call: the response (HTTP 200), an HTTP error with
 * the error body the server sent, or an error with an app code and a message when the call did
 * not get a usable answer.
 */
sealed class NetworkResult<out T> {

    class Success<out T>(val response: Response<out T>) : NetworkResult<T>()

    class HttpError<out T>(
        val code: Int,
        val response: BaseResponse<out T>?,
        var message: String?
    ) : NetworkResult<T>()

    class Error(val code: Int, val message: String) : NetworkResult<Nothing>()
}
