/*
 * Routes a B2BCommonResponse result for BAViewModel. A success posts only successResponse.baId to
 * getStringLiveDataG(), and a failed result posts an ERROR GlobalState to globalState. A
 * COCPApplicationException raised while reading or posting baId is caught, and its message goes to
 * getStringLiveData().
 */
package unnamed

import com.zalmevex.cocp.helper.COCPApplicationException

class B2BIdObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.B2BCommonResponse>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                try {
                    // Only baId is forwarded and the rest of successResponse is dropped, so
                    // getStringLiveDataG() carries a plain string.
                    viewModel.getStringLiveDataG().postValue(it.data.successResponse.baId)
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures go to globalState as an ERROR GlobalState, unlike mapper exceptions,
                // which go to getStringLiveData().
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
