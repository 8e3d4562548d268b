/*
 * Reacts to a Boolean request result by clearing the view model's loading flag, then either
 * marking the outstanding link as sent or reporting the error.
 */
package unnamed

import com.cyvobex.networking.helpers.ResponseResult

internal class BooleanResultObserver(private val viewModel: CartViewModel) :
    Function1<ResponseResult<Boolean>, Unit> {
    override fun invoke(result: ResponseResult<Boolean>) {
        viewModel.isLoadingLiveData.postValue(false)
        when (result) {
            is ResponseResult.Success -> {
                // Posts true whatever Boolean the success carries.
                viewModel.outstandingLinkSentLiveData.postValue(true)
            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(result.message ?: result.error?.message))
            }
            else -> {}

        }

    }
}
