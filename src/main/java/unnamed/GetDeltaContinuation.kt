/*
 * Wraps the existing profile and the selected plan into one body for the homes plan-delta call and
 * returns its reply unchanged.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject

suspend fun CartRepoImpl.getDelta(
    existingProfile: JsonObject?,
    selectedPlan: JsonElement?
): ApiResponse<Map<String, String>> {
    val requestBody = JsonObject().apply {
        add("existingProfile", existingProfile)
        add("selectedPlan", selectedPlan)
    }

    return cartEncryptedApiService.getHomesPlanDelta(requestBody)
}
