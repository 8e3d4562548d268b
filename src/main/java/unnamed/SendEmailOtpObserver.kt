package unnamed

/**
 * Maps a send-email OTP result into getCocpEmailOtpResultLiveData(). Failures go to globalState as an ERROR
 * GlobalState, not as a plain message.
 */
class SendEmailOtpObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                viewModel.getCocpEmailOtpResultLiveData().postValue(viewModel.useCase.checkEmailOtpSuccess(it.data))
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Uses the result's own message first, then the wrapped error's message; both may
                // be null.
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
