package unnamed

class PinCodeRequestObserver(
    private val input: String,
    private val viewModel: BusinessAccountViewModel,
    private val request: com.zalmevex.cocp.data.model.request.PinCodeRequest
) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>) {
        // On success the response body is not read; the result only decides which call receives
        // the original request.
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // This is an exact, case-sensitive match. Any other input, including another
                // address label, takes the sendPincodeRequest path.
                if (input == "LocalAddress") {
                    viewModel.localAddressPincode(request)
                } else {
                    viewModel.sendPincodeRequest(request)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Report which address the failed pincode lookup belonged to
                viewModel.failedPincodeTypeLiveData.postValue(input)
                viewModel.errorLiveData.postValue(
                    com.zalmevex.cocp.data.model.GlobalState(
                        com.zalmevex.cocp.data.model.State.ERROR,
                        it.message ?: it.error?.message
                    )
                )
            }
        }
    }
}
