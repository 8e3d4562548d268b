/*
 * Reads a fetch-cart response by the status inside a successful body, not just by whether the
 * request succeeded. Status 200 publishes the cart data, 201 signals that no cart was found, and
 * any other status, like a failed request, goes to handleError.
 */
package unnamed

import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.networking.helpers.ResponseResult

internal class FetchCartObserver(private val viewModel: CartViewModel) : Function1<ResponseResult<FetchCartResponse>, Unit> {
    override fun invoke(it: ResponseResult<FetchCartResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                when (it.data.status) {
                    201 -> {
                        viewModel.cartNotFoundLiveData.postValue(null)
                    }
                    200 -> {
                        viewModel.fetchCartDataLiveData.postValue(it.data.fetchCartData)
                    }
                    else -> {
                        // For example, status 404 with no message reports the fallback text,
                        // tagged "Cart not Found".
                        viewModel.handleError(
                            Exception(
                                it.data.message ?: "Something went wrong. Please try again."
                            ),
                            "Cart not Found"
                        )
                    }
                }

            }
            is ResponseResult.Error -> {
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
            else -> {}

        }
    }
}
