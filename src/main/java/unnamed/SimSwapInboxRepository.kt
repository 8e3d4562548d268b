package unnamed

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Fetches a page of the SIM swap inbox: the request goes out as JSON to [SimSwapInboxApi], and the
 * answer (or the failure) comes back as a ResponseResult.
 */
class SimSwapInboxRepository(private val api: SimSwapInboxApi) : BaseRepository(Gson()) {

    suspend fun fetchInbox(request: SimSwapInboxRequest): ResponseResult<SimSwapInboxResponse> =
        fetchData {
            val body = gson.toJsonTree(request) as JsonObject
            api.postInbox(body)
        }
}
