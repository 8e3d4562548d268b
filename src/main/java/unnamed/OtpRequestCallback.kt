package unnamed

import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Handles the OTP request response.
 * Success: attaches the request model to the result and posts it.
 * Failure: reports the error message, falling back to the error body's message.
 */
internal class OtpRequestCallback(
    private val otpRequestModel: OtpRequestModel,
    private val viewModel: KycViewModel,
) : Function1<ResponseResult<OtpResult>, Unit> {
    override fun invoke(result: ResponseResult<OtpResult>) {
        when (result) {
            is ResponseResult.Success -> {
                // The request model is attached before posting, so observers receive the result
                // together with the request that produced it.
                result.data.otpRequestModel = otpRequestModel
                viewModel._otpResult.postValue(result.data)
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
