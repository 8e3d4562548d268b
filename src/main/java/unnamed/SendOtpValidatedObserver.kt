package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

/**
 * first and second may be null and are passed in that order to mapSendOtpResponseWithDetails.
 */
class SendOtpValidatedObserver(
    private val viewModel: BusinessAccountViewModel,
    private val first: String?,
    private val second: String?,
) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Posts to the same sendOtpLiveData as SendOtpObserver; only the mapper and
                    // its extra arguments differ.
                    viewModel.sendOtpLiveData.postValue(
                        viewModel.useCase.mapSendOtpResponseWithDetails(
                            it.data,
                            first, second
                        )
                    )
                } catch (e: COCPApplicationException) {
                    viewModel.errorMessageLiveData.postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Mapper exceptions and failure results both become plain text, with the result's
                // message taken first.
                viewModel.errorMessageLiveData.postValue(it.message ?: it.error?.message)
            }
        }
    }
}
