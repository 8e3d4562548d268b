/*
 * Looks up GST details for a GSTIN by sending it as the single "gstin" field of a JSON body
 * through the inherited fetchData helper. The ResponseResult comes back exactly as fetchData
 * produced it, with no mapping step and no separate error branch.
 */
package unnamed

import com.cyvobex.cart_common.domain.repository.GSTRepository
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Data implementation of [GSTRepository].
 *
 * @property commercialApi network api instance of commercialApi
 */
class GSTRepositoryImpl(
    private val commercialApi: GstinApi,
    gson: Gson
) : BaseRepository(gson), GSTRepository {
    override suspend fun getGSTDetails(gstin: String): ResponseResult<DataStoreResult<GSTDetailsResponse>> {
        val requestBody = JsonObject().apply {
            addProperty("gstin", gstin)
        }
        return fetchData {
            commercialApi.getGstinDetails(requestBody)
        }
    }
}
