/*
 * Asks the nearest-RSU data store for the closest unit to a location. City, pincode, coordinates,
 * product type, agent type and the LCO black flag are sent as one JSON object. The store call runs
 * inside BaseRepository.fetchData, and its result is returned.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class NearestRsuRepository(
    nearestRSUDataStore: DataStore<DataStoreResult<NearestRSUResponse>>,
    gson: Gson,
) : BaseRepository(gson),
    NearestRSURepo {
    private val dataStore = nearestRSUDataStore

    override suspend fun getNearestRsuByCoordinates(
        city: String?,
        pincode: String?,
        latitude: Double,
        longitude: Double,
        productType: String?,
        agentType: String?,
        isLcoBlackEnabled: Boolean,
    ): ResponseResult<DataStoreResult<NearestRSUResponse>> {
        // Gson writes a null city, pincode, productType or agentType as JSON null, so every key is
        // always present, and the coordinates are added as numbers.
        val nearestRSUJsonObject =
            JsonObject().apply {
                addProperty("city", city)
                addProperty("pincode", pincode)
                addProperty("latitude", latitude)
                addProperty("longitude", longitude)
                addProperty("productType", productType)
                addProperty("agentType", agentType)
                addProperty(
                    "isLcoBlackEnabled",
                    isLcoBlackEnabled,
                )
            }
        return fetchData {
            dataStore.getDataFromSource(nearestRSUJsonObject)
        }
    }
}
