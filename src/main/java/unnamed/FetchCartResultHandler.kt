/*
 * Handles a fetch-cart result and, when the cart already holds a homes plan, goes on to select it.
 * A transport success first marks globalStateData as SUCCESS. The body's status then decides: 200
 * posts the cart data and looks up the plan on the first sub-item of the first cart item, and any
 * other status goes to showError.
 */
package unnamed

import com.cyvobex.cart.data.models.FetchCartResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.jvm.functions.Function1

class FetchCartResultHandler(
    private val cartViewModel: CartViewModel,
    private val selectedPlanId: String
) : Function1<ResponseResult<FetchCartResponse>, Unit> {
    override fun invoke(it: ResponseResult<FetchCartResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                // Assigning value instead of posting means this must run on the main thread; it
                // happens even when the status below is not 200.
                cartViewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
                if (it.data.status == 200) {
                    cartViewModel.fetchCartDataLiveData.postValue(it.data.fetchCartData)
                    val homesPlan = it.data.fetchCartData
                        ?.cartItems?.getOrNull(0)
                        ?.cartSubItems?.getOrNull(0)
                        ?.existingPlan
                    // For example, an empty cartItems list makes getOrNull(0) return null, so no
                    // plan is set or selected; a missing cartSubItemId is passed as an empty
                    // string.
                    if (homesPlan != null) {
                        cartViewModel.setExistingPlan(homesPlan)
                        cartViewModel.selectHomesPlan(
                            homesPlan.homesId,
                            selectedPlanId,
                            it.data.fetchCartData
                                ?.cartItems?.getOrNull(0)
                                ?.cartSubItems?.getOrNull(0)
                                ?.cartSubItemId ?: ""
                        )
                    }
                } else {
                    cartViewModel.showError(
                        Exception(
                            it.data.message
                                ?: "Something went wrong. Please try again."
                        )
                    )
                }
            }
            is ResponseResult.Error -> {
                cartViewModel.showError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
