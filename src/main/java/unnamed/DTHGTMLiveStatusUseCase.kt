/*
 * Fetches the DTH GTM live status by sending the request JSON to the cart service and passing the
 * result through checkForCartError.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class DTHGTMLiveStatusUseCase(
    private val cartRepo: CartApiService
) : BaseCartUseCase() {
    suspend fun fetchDTHGTMLiveStatus(requestJson: String?): ResponseResult<DTHGTMResponse> =
        checkForCartError(cartRepo.getDthGtm(requestJson))
}
