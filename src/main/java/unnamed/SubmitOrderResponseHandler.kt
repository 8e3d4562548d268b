/*
 * Maps an order submission response onto the view model. A body with status 200 publishes its
 * inner data, and any other result goes to reportError.
 */
package unnamed

import com.cyvobex.kyc.data.models.SubmitOrderResponse
import com.cyvobex.networking.helpers.ResponseResult

internal class SubmitOrderResponseHandler(
    private val viewModel: KycViewModel
) : (ResponseResult<SubmitOrderResponse>) -> Unit {
    override fun invoke(it: ResponseResult<SubmitOrderResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                if (it.data?.status == 200) {
                    viewModel.submitOrderLiveData.postValue(it.data.data)
                } else {
                    // A null body or a missing message falls back to the generic retry message.
                    viewModel.reportError(Exception(it.data?.message ?: "Something went wrong. Please try again."))
                }
            }
            is ResponseResult.Error -> viewModel.reportError(Exception(it.message ?: it.error?.message))
        }
    }
}
