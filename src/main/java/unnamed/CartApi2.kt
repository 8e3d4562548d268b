/*
 * Adds a task re-open call, on a different host, to the CartApi4 calls.
 */
package unnamed

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface CartApi2 : CartApi4 {
    @POST("https://cart.service.example:9443/ecaf/cart/reopenTask")
    suspend fun reopenTask(@Body jsonObject: JsonObject?): ApiResponse<Any>
}
