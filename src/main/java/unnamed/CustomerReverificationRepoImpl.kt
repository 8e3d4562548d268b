/*
 * Sends a JSON request body to the number verification service and turns its response into a
 * VerifyNumberResult, returned as a ResponseResult through the inherited fetchData helper.
 */
package unnamed

import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class CustomerReverificationRepoImpl(
    gson: Gson,
    private val reverificationApiService: VerifyMsisdnService
) : BaseRepository(gson), ReverificationRepository {
    override suspend fun verifyNumber(jsonObject: JsonObject): ResponseResult<VerifyNumberResult> {
        return fetchData { reverificationApiService.verifyNumber(jsonObject).toVerifyNumberResult(gson) }
    }
}
