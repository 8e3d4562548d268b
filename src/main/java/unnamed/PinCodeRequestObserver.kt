/*
 * Reacts to a pincode lookup result for BAViewModel by starting the next request instead of
 * posting data. On success, the stored request is sent again through a method chosen by input, and
 * the response body itself is never read. On failure, input is posted to getStringLiveDataC()
 * before the ERROR GlobalState.
 */
package unnamed

class PinCodeRequestObserver(
    private val input: String,
    private val viewModel: BAViewModel,
    private val request: com.zalmevex.cocp.data.model.request.PinCodeRequest
) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.PinCodeCocpResponseBean>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // The match is exact and case-sensitive, so "localaddress" or any other input goes
                // to sendPincodeRequest.
                if (input == "LocalAddress") {
                    viewModel.localAddressPincode(request)
                } else {
                    viewModel.sendPincodeRequest(request)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Report which address the failed pincode lookup belonged to
                viewModel.getStringLiveDataC().postValue(input)
                viewModel.globalState.postValue(
                    com.zalmevex.cocp.data.model.GlobalState(
                        com.zalmevex.cocp.data.model.State.ERROR,
                        it.message ?: it.error?.message
                    )
                )
            }
        }
    }
}
