/*
 * Handles a cart save result: on success it publishes the saved data and stores its tracking id on
 * the view model's cart data source; errors go to handleError.
 */
package unnamed

import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.networking.helpers.ResponseResult

internal class CartSaveObserver(private val viewModel: CartViewModel) :
    Function1<ResponseResult<CartSaveData>, Unit> {
    override fun invoke(it: ResponseResult<CartSaveData>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.cartSaveResultLiveData.postValue(it.data)
                // Overwrites any earlier tracking id with the one from this save.
                viewModel.cartDataSource.cartTrackingId = it.data.ecafTrackingId
            }
            is ResponseResult.Error -> viewModel.handleError(
                Exception(it.message ?: it.error?.message)
            )
            else -> {}
        }
    }
}
