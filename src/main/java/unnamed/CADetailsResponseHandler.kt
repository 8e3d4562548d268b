/*
 * Turns the CA details result into a view model update. On success the use case extracts the fetch
 * response and posts it to caDetailsLiveData; on error the message goes to postError.
 */
package unnamed

import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse
import com.zalmevex.cocp.helper.COCPApplicationException

class CADetailsResponseHandler(
        private val viewModel: BusinessAccountViewModel
) : Function1<ResponseResult<COCPCADetailsResponse>, Unit> {
    override fun invoke(it: ResponseResult<COCPCADetailsResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                // Only a COCPApplicationException thrown during extraction becomes an error post;
                // other exceptions are not caught here.
                try {
                    viewModel.caDetailsLiveData?.postValue(
                            viewModel.useCase.extractFetchResponse(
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
