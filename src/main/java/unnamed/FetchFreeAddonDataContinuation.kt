/*
 * Posts the msisdn to the free-addons call and maps the reply with toItemClass.
 */
package unnamed

import com.cyvobex.cart.data.models.FreeAddonResult
import com.google.gson.JsonObject

suspend fun CartRepoImpl.fetchFreeAddonData(msisdn: String?): FreeAddonResult {
    val body = JsonObject().apply {
        // A null msisdn is still added, and Gson sends it as JSON null.
        addProperty("msisdn", msisdn)
    }

    val response = cartEncryptedApiService.getFreeAddons(body)
    return response.toItemClass()
}
