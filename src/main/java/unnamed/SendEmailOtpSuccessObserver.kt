/*
 * Passes a COCPSendEmailOTPResponse result to BAViewModel. A success posts the response as is to
 * getCocpEmailOtpLiveData(), whereas SendEmailOtpObserver posts a checked value to
 * getCocpEmailOtpResultLiveData().
 */
package unnamed

class SendEmailOtpSuccessObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // No check or mapping runs before posting, and nothing is caught, so the raw
                // response reaches observers unchanged.
                viewModel.getCocpEmailOtpLiveData().postValue(it.data)
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failure is wrapped as an ERROR GlobalState on globalState, not posted as plain
                // text.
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
