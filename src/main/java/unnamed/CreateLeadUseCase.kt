/*
 * Sends a create-lead request through CartApiService and returns the result after passing it
 * through checkForCartError, which this class inherits from BaseCartUseCase.
 */
package unnamed

import com.cyvobex.cart.data.models.createlead.CreateLeadRequest
import com.cyvobex.cart.data.models.createlead.CreateLeadResponse
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class CreateLeadUseCase(
    private val cartRepo: CartApiService
) : BaseCartUseCase() {

    suspend fun updateCreateLeadData(request: CreateLeadRequest): ResponseResult<CreateLeadResponse> {
        return checkForCartError(cartRepo.createLead(request))
    }
}
