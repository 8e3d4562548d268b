/*
 * Wraps two cart repository calls and passes each raw result through checkForCartError from the
 * base class before returning it. Both methods suspend, so they must be called from a coroutine.
 */
package unnamed

import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class HomesCancellationUseCase(private val cartRepo: CartApiService) :
    BaseCartUseCase() {

    suspend fun cancelHomesOrder(
        serviceIds: List<String>,
        u: String,
        d: String,
        mobile: String,
        mandate: String
    ): ResponseResult<out Any> {
        // The five arguments are forwarded in order to getCartDetails.
        return checkForCartError(
            cartRepo.getCartDetails(
                serviceIds, u, d, mobile, mandate
            )
        )
    }

    suspend fun checkHomesExistingOrder(mobile: String): ResponseResult<HomesExistingOrder> {
        return checkForCartError(
            cartRepo.getHomesExistingOrder(mobile)
        )
    }
}
