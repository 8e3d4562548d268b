package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Success: stores the state code.
 * Failure: reports the error message, falling back to the error body's message.
 */
internal class StateCodeCallback(
    private val viewModel: KycViewModel,
) : Function1<ResponseResult<String>, Unit> {
    override fun invoke(result: ResponseResult<String>) {
        when (result) {
            is ResponseResult.Success -> {
                // Unlike the CAF number, nothing is posted, so no observer is told when this is
                // set.
                viewModel.kycFormData.stateCode = result.data
            }
            is ResponseResult.Error -> {
                val msg = result.message ?: result.error?.message
                viewModel.handleError(Exception(msg))
            }
            else -> Unit
        }
    }
}
