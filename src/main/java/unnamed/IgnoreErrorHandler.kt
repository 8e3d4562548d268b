package unnamed

import com.cyvobex.networking.helpers.ResponseResult

/**
 * Default onError for startBackgroundJob; handleError has already reported the error.
 */
object IgnoreErrorHandler : (ResponseResult.Error) -> Unit {
    override fun invoke(it: ResponseResult.Error) {
        // do nothing with the error
    }
}
