package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

/**
 * first and second may be null and are passed in that order to applyOtpDetails.
 */
class SendOtpValidatedObserver(
    private val viewModel: BAViewModel,
    private val first: String?,
    private val second: String?,
) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.SendOtpCocpModel>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Posts to the same getSendOtpLiveData() as SendOtpObserver; only the mapper and
                    // its extra arguments differ.
                    viewModel.getSendOtpLiveData().postValue(
                        viewModel.useCase.applyOtpDetails(
                            it.data,
                            first, second
                        )
                    )
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Mapper exceptions and failure results both become plain text, with the result's
                // message taken first.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
