package unnamed

/**
 * Maps a send-email OTP result into otpLiveData. Failures go to errorLiveData as an ERROR
 * GlobalState, not as a plain message.
 */
class SendEmailOtpObserver(private val viewModel: BusinessAccountViewModel) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                viewModel.otpLiveData.postValue(viewModel.useCase.mapSendEmailOtpResponse(it.data))
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Uses the result's own message first, then the wrapped error's message; both may
                // be null.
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
