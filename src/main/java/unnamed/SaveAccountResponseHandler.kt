/*
 * Follows the same flow as DraftResponseHandler, but for the business account save call. A success
 * posts useCase's extracted response to successLiveData, and errors go to postError.
 */
package unnamed

import com.zalmevex.cocp.data.model.BussinessAccountCAResponse
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.helper.COCPApplicationException

class SaveAccountResponseHandler(
        private val viewModel: BusinessAccountViewModel
) : Function1<ResponseResult<BussinessAccountCAResponse>, Unit> {
    override fun invoke(it: ResponseResult<BussinessAccountCAResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                // A COCPApplicationException from extraction becomes an error post. For
                // ResponseResult.Error, the top-level message takes precedence over the nested
                // error's message.
                try {
                    viewModel.successLiveData?.postValue(
                            viewModel.useCase.extractSuccessResponse(
                                    it.data
                            )
                    )
                } catch (e: COCPApplicationException) {
                    viewModel.postError(e.message)
                }
            }
            is ResponseResult.Error -> viewModel.postError(it.message ?: it.error?.message)
        }
    }
}
