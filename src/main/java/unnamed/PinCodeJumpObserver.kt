package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class PinCodeJumpObserver(private val viewModel: BusinessAccountViewModel) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Uses the same validity check as PinCodeObserver, but a valid response goes
                    // to cocpEmailOtpResultLiveData. An invalid one posts nothing.
                    if (viewModel.useCase.isValidPinCodeResponse(it.data)) {
                        viewModel.cocpEmailOtpResultLiveData.postValue(it.data)
                    }
                } catch (e: COCPApplicationException) {
                    viewModel.errorMessageLiveData.postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures and check exceptions both end up as plain text on errorMessageLiveData.
                viewModel.errorMessageLiveData.postValue(it.message ?: it.error?.message)
            }
        }
    }
}
