/*
 * Fetches DTH language preference data from the given url through the cart service and passes the
 * response through checkForCartError before returning it.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefDataResponse
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class DTHLangPrefUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun fetchDTHPrefLangList(url: String) : ResponseResult<DTHLangPrefDataResponse> =
        checkForCartError(cartRepo.getDthLangPrefs(url))
}
