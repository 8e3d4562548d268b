/*
 * Retrofit service for the GSTIN details lookup: it posts a JSON body, and its absolute POST URL
 * overrides the client's base URL.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface GstinApi {
    @POST("https://gst.example:9443/ecaf-commons/api/v1/getGstinDetails")
    suspend fun getGstinDetails(@Body param: JsonObject?): DataStoreResult<GSTDetailsResponse>
}
