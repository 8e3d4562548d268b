/*
 * Handles a cart save result. On success it posts the save data to saveCartLiveData and stores its
 * ecafTrackingId as the cart data source's cartTrackingId. On error it reports the message,
 * falling back to the wrapped error's message.
 */
package unnamed

import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.networking.helpers.ResponseResult

class CartSaveCallback(private val cartViewModel: CartViewModel) :
    (ResponseResult<CartSaveData>) -> Unit {
    override fun invoke(it: ResponseResult<CartSaveData>) {
        when (it) {
            is ResponseResult.Success -> {
                cartViewModel.saveCartLiveData.postValue(it.data)
                cartViewModel.cartDataSource.cartTrackingId = it.data.ecafTrackingId
            }
            is ResponseResult.Error -> {
                cartViewModel.reportError(Exception(it.message ?: it.error?.message))
            }
            else -> {}
        }
    }

}
