/*
 * Routes an add-on feasibility result: success posts the data unchanged to
 * coipFeasibilityLiveData, and error hands showError an Exception.
 */
package unnamed

import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

class CoipFeasibilityResultHandler(
    private val cartViewModel: CartViewModel
) : Function1<ResponseResult<CoipAddOnFeasibilityResult>, Unit> {
    override fun invoke(it: ResponseResult<CoipAddOnFeasibilityResult>) {
        // The error text prefers the result's message, then its error's message; if both are null,
        // the Exception has no message.
        when (it) {
            is ResponseResult.Success ->
                cartViewModel.coipFeasibilityLiveData
                    .postValue(it.data)
            is ResponseResult.Error ->
                cartViewModel.showError(Exception(it.message ?: it.error?.message))
        }
    }
}
