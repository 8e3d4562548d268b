/*
 * Sends a cart sub-item, serialized by Gson, with its cart id to the sub-item order validation
 * call and returns the reply unchanged.
 */
package unnamed

import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.google.gson.JsonObject

suspend fun CartRepoImpl.validateCart(item: CartSubItem): ApiResponse<ValidateHomeResponse> {
    val requestBody = JsonObject().apply {
        // Unlike updateCartSubItem, no taskType is sent here.
        addProperty("cartId", item.cartId)
        add("cartSubItemsDTO", gson.toJsonTree(item, CartSubItem::class.java))
    }

    return cartEncryptedApiService.validateCartSubItemOrder(requestBody)
}
