/*
 * Sends a whole cart sub-item, serialized by Gson as CartSubItem, with its cart id to the
 * add-checkout-item call.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.google.gson.JsonObject

suspend fun CartRepoImpl.updateCartSubItem(
    item: CartSubItem,
    taskType: String?
): ApiResponse<Any> {
    val requestBody = JsonObject().apply {
        addProperty("cartId", item.cartId)
        // A null taskType leaves the key out rather than sending JSON null.
        taskType?.let { addProperty("taskType", it) }
        add("cartSubItemsDTO", gson.toJsonTree(item, CartSubItem::class.java))
    }

    return cartEncryptedApiService.addCheckoutItem(requestBody)
}
