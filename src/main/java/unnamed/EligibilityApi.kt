/*
 * Retrofit service that posts a JSON body to eligibility/check and suspends until the wrapped
 * XsafeEligibilityCheckResponse arrives.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface EligibilityApi {
    @POST("eligibility/check")
    suspend fun checkEligibility(@Body jsonobject: JsonObject?): ApiResponse<XsafeEligibilityCheckResponse>
}
