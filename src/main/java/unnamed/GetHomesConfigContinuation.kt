/*
 * Requests the config for one cart sub-item in a cart and returns the service's ConfigData reply
 * unchanged.
 */
package unnamed

import com.cyvobex.cart.data.models.ConfigData
import com.google.gson.JsonObject

suspend fun CartRepoImpl.getHomesConfig(
    cartSubItemId: String,
    cartId: String,
    pincode: String?
): ApiResponse<ConfigData> {
    val requestBody = JsonObject().apply {
        addProperty("cartSubItemId", cartSubItemId)
        addProperty("cartId", cartId)
        // A null pincode leaves the key out of the body entirely, unlike the two ids.
        pincode?.let { addProperty("pincode", it) }
    }

    return cartEncryptedApiService.getCartSubItemConfig(requestBody)
}
