/*
 * Declares one suspend lookup; callers await it inside a coroutine and read success or failure
 * from the returned ResponseResult.
 */
package unnamed

import com.cyvobex.cart.data.models.BoosterResponse
import com.cyvobex.networking.helpers.ResponseResult

/** Fetches the boosters offered for a number. */
interface BoosterRepository {
    /**
     * Every argument is nullable, so a caller may pass null for any value it lacks.
     */
    suspend fun getBoosters(
        mdn: String?,
        isppartypeid: String?,
        executor: String?,
        source: String?,
        custtype: String?,
        healthindex: String?,
        cartid: String?,
    ): ResponseResult<BoosterResponse>
}
