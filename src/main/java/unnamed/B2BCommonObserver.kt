/*
 * Handles a B2BCommonResponse result for BAViewModel by merging a success's successResponse with
 * the response fixed at construction. The same response is reused for every result this observer
 * receives. The merged value comes from useCase.copyMultiBaInfo and is posted to
 * getB2bCommonLiveData().
 */
package unnamed

class B2BCommonObserver(
    private val viewModel: BAViewModel,
    private val response: com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // copyMultiBaInfo is called without a try block here, so any exception it raises
                // is not caught, unlike the mappers in B2BIdObserver.
                viewModel.getB2bCommonLiveData().postValue(
                    viewModel.useCase.copyMultiBaInfo(
                        it.data.successResponse,
                        response
                    )
                )
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures go to globalState as an ERROR GlobalState, using the result's message
                // or else the wrapped error's.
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
