package unnamed

import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

/**
 * Asks the cart service whether an add-on or COIP connection may be attached to a parent account:
 * the connection's type code and account role, and the parent's number and id.
 */
class AddonCoipCheckFeasibilityUseCase(private val cartRepo: CartApiService) {

    suspend fun checkFeasibility(
        cartTypeCode: String?,
        accountRole: String?,
        parentMsisdn: String?,
        parentId: String?
    ): ResponseResult<CoipAddOnFeasibilityResult> {
        val body = JsonObject().apply {
            addProperty("cartTypeCode", cartTypeCode)
            addProperty("accountRole", accountRole)
            addProperty("parentMsisdn", parentMsisdn)
            addProperty("parentId", parentId)
        }
        return cartRepo.checkCoipAddOnFeasibility(body)
    }
}
