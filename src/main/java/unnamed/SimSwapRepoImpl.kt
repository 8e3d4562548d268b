/*
 * Fetches the SIM swap inbox by turning the request into a Gson JsonObject and passing it to the
 * cloud data store inside BaseRepository's fetchData, which produces the ResponseResult.
 */
package unnamed

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class SimSwapRepoImpl(
    private val simSwapCloudDataStore: DataStore<SimSwapInboxResponse>,
    gson: Gson,
) : BaseRepository(gson), SimSwapRepository {

    override suspend fun getSimswapInboxList(request: SimSwapInboxRequest): ResponseResult<SimSwapInboxResponse> {
        val jsonObject = gson.toJsonTree(request) as JsonObject
        return fetchData {
            simSwapCloudDataStore.getDataFromSource(jsonObject)
        }
    }
}
