/*
 * Fetches the DTH boxes eligible for upgrade for a subscriber and circle through the cart API
 * service.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models.HomeDthUpgradeEligibleBoxResponse
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class HomeDthUpgradeEligibleBoxesUseCase(
    private val cartRepo: CartApiService,
) : BaseCartUseCase() {

    suspend fun fetchDthUpgradeEligibleBoxes(
        subsciberId: String?,
        circle: String?,
    ): ResponseResult<HomeDthUpgradeEligibleBoxResponse> {
        // Both arguments pass through unchanged, nulls included, and the result goes through the
        // inherited cart error check.
        return checkForCartError(cartRepo.getDthUpgradeEligibleBoxes(subsciberId, circle))
    }


}
