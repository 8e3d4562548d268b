/*
 * Works like the plain save callback, but it posts to saveCartWithLoadingLiveData and turns the
 * loading flag off first. The save data's tracking id is copied to the cart data source, and
 * errors are reported through the view model.
 */
package unnamed

import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.networking.helpers.ResponseResult

class CartSaveWithLoadingCallback(private val cartViewModel: CartViewModel) :
    (ResponseResult<CartSaveData>) -> Unit {
    override fun invoke(it: ResponseResult<CartSaveData>) {
        // This is set before the branch, so the loading flag goes off for a success, an error and
        // any other result alike.
        cartViewModel.loadingLiveData.value = false
        when (it) {
            is ResponseResult.Success -> {
                cartViewModel.saveCartWithLoadingLiveData.postValue(it.data)
                cartViewModel.cartDataSource.cartTrackingId = it.data.ecafTrackingId
            }
            is ResponseResult.Error -> {
                cartViewModel.reportError(Exception(it.message ?: it.error?.message))
            }
            else -> {
                //ingore
            }
        }
    }
}
