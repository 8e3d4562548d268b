/*
 * Builds a booster request from the seven query arguments as a JSON object and passes the cloud
 * store's call to the inherited fetchData, whose ResponseResult is returned.
 */
package unnamed

import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.BoosterResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class BoosterRepoImpl(
    private val boosterCloudStore: DataStore<BoosterResponse>,
    private val boosterLocalDataStore: DataStore<BoosterResponse>,
    gson: Gson
) : BoosterRepository,BaseRepository(gson) {
    override suspend fun getBoosters(
        mdn: String?,
        isppartypeid: String?,
        executor: String?,
        source: String?,
        custtype: String?,
        healthindex: String?,
        cartid: String?
    ): ResponseResult<BoosterResponse> {
        // A null healthindex is replaced by an empty string before serialising, and the other
        // arguments go into BoosterRequest as given.
        val request = gson.toJsonTree(BoosterRequest(mdn, isppartypeid, executor, source,
            custtype, healthindex.orEmpty(), cartid)) as JsonObject
        return fetchData {
            boosterCloudStore.getDataFromSource(request)
        }
    }

}
