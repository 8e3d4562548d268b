package unnamed

import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.google.gson.JsonObject
import java.net.HttpURLConnection

suspend fun CartRepoImpl.getProspectivePlans(
    homesId: String
): ApiResponse<List<BundledPlan>> {
    val requestBody = JsonObject().apply {
        addProperty("homesId", homesId)
    }

    val response = cartEncryptedApiService.getProspectiveHomesPlans(requestBody)
    return ApiResponse(
        data = response.data.bundledPlans ?: emptyList()
    ).apply {
        // A null or empty plan list is reported as HTTP 500 with the call's message, whatever
        // status the call returned.
        if (response.data.bundledPlans.isNullOrEmpty()) {
            message = response.message
            status = HttpURLConnection.HTTP_INTERNAL_ERROR
        } else {
            message = response.message
            status = response.status
        }
    }
}
