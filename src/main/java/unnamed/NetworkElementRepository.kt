/*
 * Looks up the nearest network element for an address through a data store, running the store call
 * inside BaseRepository.fetchData. All request fields travel in one JSON object that is built anew
 * on each call.
 */
package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class NetworkElementRepository(
    neCloudStore: DataStore<DataStoreResult<NetworkElementResponse>>,
    gson: Gson,
) : BaseRepository(gson),
    NetworkElementRepo {
    private val dataStore = neCloudStore

    override suspend fun getNearestNe(
        apiType: String?,
        city: String?,
        pincode: String?,
        address: String?,
        addressId: String?,
        productType: String?,
        agentType: String?,
        isLcoBlackEnabled: Boolean?,
    ): ResponseResult<DataStoreResult<NetworkElementResponse>> {
        val nearestNeJsonObject =
            JsonObject().apply {
                addProperty("apiType", apiType)
                addProperty("city", city)
                addProperty("address", address)
                addProperty("addressId", addressId)
                addProperty("pincode", pincode)
                // nearestNe is always sent as true, whatever arguments are passed.
                addProperty("nearestNe", true)
                addProperty("productType", productType)
                addProperty("agentType", agentType)
                // isLcoBlackEnabled is nullable here, unlike in the RSU lookup, and Gson writes a
                // null value as JSON null instead of dropping the key.
                addProperty(
                    "isLcoBlackEnabled",
                    isLcoBlackEnabled,
                )
            }

        return fetchData {
            dataStore.getDataFromSource(nearestNeJsonObject)
        }
    }
}
