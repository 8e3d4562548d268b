package unnamed

/**
 * response is fixed at construction and combined with every success result in mapCaRepushResponse.
 */
class CaRepuseObserver(
    private val viewModel: BusinessAccountViewModel,
    private val response: com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CArepuseResponseData>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CArepuseResponseData>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                viewModel.submitLiveData.postValue(viewModel.useCase.mapCaRepushResponse(it.data, response))
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // On failure only a message is posted; submitLiveData is left unchanged.
                viewModel.errorMessageLiveData.postValue(it.message ?: it.error?.message)
            }
        }
    }
}
