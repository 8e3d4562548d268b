/*
 * Publishes the catalog services from a successful response, and reports errors with their message
 * or the wrapped error's message. When isLcoBlackEnabled is true, the list passes through
 * addBroadbandData before it is posted.
 */
package unnamed

import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.networking.helpers.ResponseResult

class CatalogServicesCallback(private val cartViewModel: CartViewModel) :
    (ResponseResult<ArrayList<CatalogService>>) -> Unit {
    override fun invoke(it: ResponseResult<ArrayList<CatalogService>>) {
        when (it) {
            is ResponseResult.Success -> {
                // The flag is read at the moment the response arrives, not when the callback is
                // created.
                cartViewModel.catalogServicesLiveData.postValue(
                    if (cartViewModel.isLcoBlackEnabled()) it.data.addBroadbandData() else it.data
                )
            }
            is ResponseResult.Error -> {
                cartViewModel.reportError(Exception(it.message ?: it.error?.message))
            }
            else -> {}
        }
    }

}
