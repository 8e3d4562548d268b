/*
 * Relays a CABADocLists result for BAViewModel. A success posts successResponse unchanged to
 * getDocListsLiveData().
 */
package unnamed

class CaBaDocListsObserver(private val viewModel: BAViewModel) :
    Function1<com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CABADocLists>, Unit> {
    override fun invoke(it: com.zalmevex.cocp.data.model.ResponseResult<com.zalmevex.cocp.data.model.CABADocLists>) {
        when (it) {
            is com.zalmevex.cocp.data.model.ResponseResult.Success -> {
                // No mapping runs and nothing is caught, so the payload reaches observers exactly
                // as the result held it.
                viewModel.getDocListsLiveData().postValue(it.data.successResponse)
            }
            is com.zalmevex.cocp.data.model.ResponseResult.Error -> {
                // Failures post plain text to getStringLiveData(), with the result's message
                // taken first.
                viewModel.getStringLiveData().postValue(it.message ?: it.error?.message)
            }
        }
    }
}
