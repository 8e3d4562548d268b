/*
 * Handles the result of a cart fetch. A success whose body status is 200 publishes the cart data,
 * applies attributes from the first sub-item and, when that sub-item has an existing plan, records
 * the plan and asks for it to be selected under the given reference id. Any other body status, and
 * any error result, goes to the view model's error report.
 */
package unnamed

import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.networking.helpers.ResponseResult

class CartFetchCallback(private val cartViewModel: CartViewModel, private val referenceId: String) :
    (ResponseResult<FetchCartResponse>) -> Unit {
    override fun invoke(it: ResponseResult<FetchCartResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                // A transport success is not enough: the body's own status must also be 200.
                // Otherwise the body message is reported, or a fixed fallback text when that
                // message is null.
                if (it.data.status == 200) {
                    cartViewModel.cartLiveData.postValue(it.data.fetchCartData)
                    // Only the first sub-item of the first cart item is read. A null or empty list
                    // gives null.
                    val existingPlan =
                        it.data.fetchCartData?.cartItems?.firstOrNull()?.cartSubItems?.firstOrNull()?.existingPlan
                    val subItem =
                        it.data.fetchCartData?.cartItems?.firstOrNull()?.cartSubItems?.firstOrNull()

                    // This runs even when subItem is null, so applyTocAttributes can receive null.
                    cartViewModel.applyTocAttributes(subItem)

                    if (existingPlan != null) {
                        cartViewModel.setExistingPlan(existingPlan)
                        // The plan's homesId, the reference id given to this callback, and the
                        // first sub-item's id are passed on, with an empty string when that id is
                        // null.
                        cartViewModel.applyExistingPlanSelection(
                            existingPlan.homesId,
                            referenceId,
                            it.data.fetchCartData?.cartItems?.get(0)?.cartSubItems?.get(0)?.cartSubItemId
                                ?: ""
                        )
                    }
                } else {
                    cartViewModel.reportError(Exception(it.data.message ?: "Something went wrong. Please try again."))
                }
            }
            is ResponseResult.Error -> {
                cartViewModel.reportError(Exception(it.message ?: it.error?.message))
            }
            else -> {}
        }
    }
}
