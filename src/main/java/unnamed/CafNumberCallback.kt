package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Success: stores the CAF number and signals that it was loaded.
 * Failure: reports the error message, falling back to the error body's message.
 */
internal class CafNumberCallback(
    private val viewModel: KycViewModel,
) : Function1<ResponseResult<String>, Unit> {
    override fun invoke(result: ResponseResult<String>) {
        when (result) {
            is ResponseResult.Success -> {
                // Stored before the loaded flag is posted, so observers reading cafNumber on that
                // signal find it set.
                viewModel.kycFormData.cafNumber = result.data
                viewModel.cafNumberLoaded.postValue(true)
            }
            is ResponseResult.Error -> {
                // If both messages are null, the exception carries a null message.
                val msg = result.message ?: result.error?.message
                viewModel.handleError(Exception(msg))
            }
            else -> Unit
        }
    }
}
