/*
 * Posts the msisdn, bundle family and bundle id to the homes feasibility call and returns its
 * reply mapped by toUi.
 */
package unnamed

import com.cyvobex.cart.data.models.HomesProfileResponse
import com.google.gson.JsonObject

suspend fun CartRepoImpl.checkHomesProfile(
    msisdn: String,
    bundleFamily: String,
    bundleId: String
): HomesProfileResponse {
    val requestBody = JsonObject().apply {
        addProperty("msisdn", msisdn)
        addProperty("bundleFamily", bundleFamily)
        addProperty("bundleId", bundleId)
    }

    val response = cartEncryptedApiService.checkHomesFeasibility(requestBody)
    return response.toUi()
}
