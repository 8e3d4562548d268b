package unnamed

/**
 * response is fixed at construction and combined with every success result in applyCaRepushDetails.
 */
class CaRepuseObserver(
    private val viewModel: BAViewModel,
    private val response: com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CArepuseResponseData>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CArepuseResponseData>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                viewModel.getCaSubmitResponseLiveData().postValue(viewModel.useCase.applyCaRepushDetails(it.data, response))
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // On failure only a message is posted; getCaSubmitResponseLiveData() is left unchanged.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
