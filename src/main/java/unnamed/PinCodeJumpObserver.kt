package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class PinCodeJumpObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Uses the same validity check as PinCodeObserver, but a valid response goes
                    // to getPinCodeLiveData(). An invalid one posts nothing.
                    if (viewModel.useCase.hasPinCodes(it.data)) {
                        viewModel.getPinCodeLiveData().postValue(it.data)
                    }
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures and check exceptions both end up as plain text on getStringLiveData().
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
