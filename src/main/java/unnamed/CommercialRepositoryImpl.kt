/*
 * Reopens one task in a cart by sending the task id in a one-element "taskList" array with
 * "cartId", and lets BaseRepository's fetchData turn the API call into a ResponseResult.
 */
package unnamed

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CommercialRepositoryImpl(
   private val commercialApi: CartApi2,
   gson: Gson
) : BaseRepository(gson), ReOpenTaskRepository {


   override suspend fun reOpenTask(taskId: String, cartId: String): ResponseResult<ApiResponse<Any>> {
      val listRefs = JsonArray().apply { add(taskId) }
      val reqJson = JsonObject().apply {
         add("taskList", listRefs)
         addProperty("cartId", cartId)
      }
      return fetchData {
         commercialApi.reopenTask(reqJson)
      }
   }

}
