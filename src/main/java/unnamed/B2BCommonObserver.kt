package unnamed

/**
 * Holds an earlier response so that each success can be mapped together with it.
 */
class B2BCommonObserver(
    private val viewModel: BusinessAccountViewModel,
    private val response: com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
) :
    kotlin.jvm.functions.Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>, kotlin.Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // Only successResponse is passed to the mapper, and exceptions from mapping are
                // not caught here.
                viewModel.successLiveData.postValue(
                    viewModel.useCase.mapB2BCommonResponse(
                        it.data.successResponse,
                        response
                    )
                )
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures go to errorLiveData as an ERROR GlobalState, using the result's message
                // or else the wrapped error's.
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
