/*
 * Turns a home-plan catalog result into view model state: on success it maps the HomeResponse with
 * toHomeServices and posts the list to catalogServicesLiveData, and on error it passes an
 * Exception to showError.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.networking.helpers.ResponseResult
import kotlin.jvm.functions.Function1

class CatalogHomePlanResultHandler(
    private val cartViewModel: CartViewModel
) : Function1<ResponseResult<CatalogPlanResponse.HomeResponse>, Unit> {
    override fun invoke(it: ResponseResult<CatalogPlanResponse.HomeResponse>) {
        when (it) {
            is ResponseResult.Success ->
                cartViewModel.catalogServicesLiveData
                    .postValue(it.data.toHomeServices())
            is ResponseResult.Error ->
                cartViewModel.showError(Exception(it.message ?: it.error?.message))
        }
    }
}
