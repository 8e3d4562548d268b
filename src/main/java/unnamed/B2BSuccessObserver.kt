/*
 * Forwards a B2BCommonResponse result for BAViewModel without mapping. A success posts
 * successResponse as is to getB2bCommonLiveData(), the same target B2BCommonObserver fills after
 * merging.
 */
package unnamed

class B2BSuccessObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                viewModel.getB2bCommonLiveData().postValue(it.data.successResponse)
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // The message comes from the result first and from its wrapped error otherwise;
                // both may be null.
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
