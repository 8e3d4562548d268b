/*
 * createOrder sends the cart id to cartRepo.createCart and returns that response after passing it
 * through the inherited checkForCartError.
 */
package unnamed

import com.cyvobex.cart.domain.model.CreateCartData
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class CreateOrderUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun createOrder(cartId: String):ResponseResult<CreateCartData?> {
        return checkForCartError(cartRepo.createCart(cartId))
    }

}
