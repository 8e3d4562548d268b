/*
 * Handles the pin code response for the view model. A success is combined with the caller's title
 * by useCase.applyPinCodeTitle and posted to pinCodeLiveData. An error, or a
 * COCPApplicationException from that step, is reported through postError.
 */
package unnamed

import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.helper.COCPApplicationException

class PinCodeResponseHandler(private val viewModel: BusinessAccountViewModel, private val title: String) : Function1<ResponseResult<PinCodeCocpResponseBean>, Unit> {
    override fun invoke(it: ResponseResult<PinCodeCocpResponseBean>) {
        when (it) {
            is ResponseResult.Success -> {
                try {
                    viewModel.pinCodeLiveData.postValue(
                        viewModel.useCase.applyPinCodeTitle(
                            it.data,
                            title
                            )
                    )
                } catch (e: COCPApplicationException) {
                    // The exception message may be null; postError forwards it as is.
                    viewModel.postError(e.message)
                }
            }
            is ResponseResult.Error -> viewModel.postError(it.message ?: it.error?.message)
        }
    }
}
