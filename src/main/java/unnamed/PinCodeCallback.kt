package unnamed

import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Success: tags the data with the pin code and posts it.
 * Failure: reports the error (with the retry count when positive), then
 * posts the pin code again if the view model asks for it.
 */
internal class PinCodeCallback(
    private val viewModel: KycViewModel,
    private val retryCount: Int,
    private val pinCode: String,
) : Function1<ResponseResult<PinCodeData>, Unit> {
    override fun invoke(result: ResponseResult<PinCodeData>) {
        when (result) {
            is ResponseResult.Success -> {
                val data = result.data
                // Tagged with the requested pin code so observers can tell which lookup this data
                // answers.
                data.pinCodeFor = pinCode
                viewModel.pinCodeLiveData.postValue(data)
            }
            is ResponseResult.Error -> {
                // A retry count of zero or below shows a plain error instead.
                if (retryCount > 0) {
                    val msg = result.message ?: result.error?.message
                    viewModel.showRetryError(Exception(msg), retryCount = retryCount)
                } else {
                    val msg = result.message ?: result.error?.message
                    viewModel.showError(Exception(msg))
                }
                // Runs after either error branch, so the pin code can be re-emitted whatever the
                // retry count.
                if (viewModel.shouldEmitPinCode()) {
                    viewModel.pinCodeEvent.postValue(pinCode)
                }
            }
            else -> Unit
        }
    }
}
