/*
 * Handles a free add-on result: success posts the data, which may be null, and sets the global
 * state to SUCCESS; errors go to handleError.
 */
package unnamed

import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

internal class FreeAddonObserver(private val viewModel: CartViewModel) :
    Function1<ResponseResult<FreeAddonResult?>, Unit> {
    override fun invoke(result: ResponseResult<FreeAddonResult?>) {
        when (result) {

            is ResponseResult.Success -> {
                viewModel.freeAddonLiveData.postValue(result.data)
                // Assigned directly, unlike the posted add-on data, with an empty message.
                viewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
            }

            is ResponseResult.Error -> viewModel.handleError(
                Exception(
                    result.message ?: result.error?.message
                )
            )
            else -> {}

        }
    }
}
