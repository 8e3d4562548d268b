/*
 * Routes a cart save result into the view model: successful data, which may be null, is posted to
 * cartSaveLiveData, and errors go to handleError.
 */
package unnamed

import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.networking.helpers.ResponseResult

internal class CartSaveLiveDataObserver(private val viewModel: CartViewModel) :
    Function1<ResponseResult<CartSaveData?>, Unit> {
    override fun invoke(it: ResponseResult<CartSaveData?>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.cartSaveLiveData.postValue(it.data)
            }
            is ResponseResult.Error -> {
                // Wraps the error's own message in a new Exception, or the nested error's message
                // when the first is null.
                viewModel.handleError(
                    Exception(it.message ?: it.error?.message)
                )
            }
            else -> {}
        }
    }
}
