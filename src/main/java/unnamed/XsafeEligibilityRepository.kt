/*
 * Sends an eligibility check for a pincode and related flow fields through the data store and
 * returns a wrapped response. The four arguments go into a JSON body, and fetchData from
 * BaseRepository runs the suspend call and turns its outcome into a ResponseResult.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class XsafeEligibilityRepository (
    private val xSafeCloudDataSource: XsafeEligibilityDataStore ,
    private val xsafeApi: EligibilityApi,
    gson: Gson
) : BaseRepository(gson), XsafeRepository {
    override suspend fun checkEligibility(
        pincode: String?,
        alternateNumber: String?,
        flowType: String?,
        orderType: String?
    ): ResponseResult<ApiResponse<XsafeEligibilityCheckResponse>>{
        // A null argument becomes an explicit JSON null rather than a missing key, since
        // addProperty stores null values.
        val body =
            JsonObject().apply{
                addProperty("pincode", pincode)
                addProperty("alternateNumber", alternateNumber)
                addProperty("flowType",flowType )
                addProperty("OrderType", orderType)
            }
        // The lambda runs inside fetchData, which decides how success and failure map onto
        // ResponseResult.
        return fetchData {
            xSafeCloudDataSource.getDataFromSource(body)
        }
    }

}
