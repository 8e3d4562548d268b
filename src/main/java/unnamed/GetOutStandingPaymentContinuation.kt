/*
 * Requests the outstanding homes payment for a home, cart and sub-item and returns it with its
 * data mapped by toUi.
 */
package unnamed

import com.cyvobex.cart.domain.model.OutPayUiModel
import com.google.gson.JsonObject

suspend fun CartRepoImpl.getOutStandingPayment(
    homeId: String,
    cartId: String,
    cartSubItemId: String
): ApiResponse<OutPayUiModel> {
    val requestBody = JsonObject().apply {
        addProperty("homeId", homeId)
        addProperty("cartId", cartId)
        addProperty("cartSubItemId", cartSubItemId)
    }

    val apiResponse = cartEncryptedApiService.getHomesOutstandingPayment(requestBody)
    return ApiResponse(
        data = apiResponse.data.toUi()
    ).apply {
        message = apiResponse.message
        status = apiResponse.status
    }
}
