package unnamed

import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

/**
 * Success: applies the configuration, loads the form data, then either
 * repushes the images or proceeds with the flow.
 * Failure: reports the error message, falling back to the error body's message.
 */
internal class KycConfigCallback(
    private val viewModel: KycViewModel,
) : Function1<ResponseResult<com.cyvobex.kyc.domain.models.KycConfigurationData>, Unit> {
    override fun invoke(result: ResponseResult<KycConfigurationData>) {
        when (result) {
            is ResponseResult.Success -> {
                // Runs in fixed order: configuration, then form data, then exactly one of repush
                // or proceed, chosen by isRepush.
                viewModel.applyKycConfiguration(result.data)
                viewModel.loadFormData()
                if (viewModel.imageUploadResponse.isRepush) {
                    viewModel.repushImages()
                } else {
                    viewModel.proceedToFlow()
                }
            }
            is ResponseResult.Error -> {
                // On failure none of those steps runs; only the error is shown.
                val msg = result.message ?: result.error?.message
                viewModel.showError(Exception(msg))
            }
            else -> Unit
        }
    }
}
