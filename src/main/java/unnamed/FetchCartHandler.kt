package unnamed

import androidx.fragment.app.FragmentActivity
import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.utility.showToast

/**
 * What the catalog screen does with the lead's cart once the cart service returned it: the
 * products selected on the catalog are saved into that cart.
 */
class FetchCartHandler(private val activity: FragmentActivity) {

    fun handleFetchedCart(cartViewModel: CartViewModel, data: FetchCartResponse.FetchCartData?) {
        if (data == null) {
            activity.showToast("Cart not found")
            return
        }
        cartViewModel.getLeadData()?.cartId = data.cartId
        cartViewModel.saveCart()
    }
}
