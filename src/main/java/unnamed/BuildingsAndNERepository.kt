/*
 * Builds a JSON request from the area (rsu, city, pincode) and filter flags. It then loads nearby
 * buildings and network elements from the injected data store, wrapped by BaseRepository's
 * fetchData into a ResponseResult.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class BuildingsAndNERepository(
    private val buildingCloudStore: DataStore<DataStoreResult<BuildingAndNEResponse>>,
    gson: Gson
) : BaseRepository(gson), BuildingsAndNERepo {
    override suspend fun getNearestBuildingsAndNEs(
        rsu: String,
        city: String,
        pincode: String,
        isRsuWiseAddressReq: Boolean,
        isRsuWiseNEReq: Boolean,
        productCode: String?,
        agentType: String?,
        isBlackASP: Boolean
    ): ResponseResult<DataStoreResult<BuildingAndNEResponse>> {
        // The JSON keys differ from the parameter names: isRsuWiseNEReq is sent as
        // "networkElementsForRsu", isRsuWiseAddressReq as "addressesForRsu", and isBlackASP as
        // "isLcoBlackEnabled". A null productCode or agentType is stored as JSON null.
        val request = JsonObject().apply {
            addProperty("rsu", rsu)
            addProperty("city", city)
            addProperty("pincode", pincode)
            addProperty("networkElementsForRsu", isRsuWiseNEReq)
            addProperty("addressesForRsu", isRsuWiseAddressReq)
            addProperty("productType", productCode)
            addProperty("agentType", agentType)
            addProperty("isLcoBlackEnabled", isBlackASP)
        }
        // The data store call runs inside fetchData, which produces the returned ResponseResult.
        return fetchData {
            buildingCloudStore.getDataFromSource(request)
        }
    }
}
