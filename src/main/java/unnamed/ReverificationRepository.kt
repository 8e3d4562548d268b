package unnamed

import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

/**
 * The re-verification server calls of the KYC module: whether a customer's number may be
 * re-verified.
 */
interface ReverificationRepository {
    suspend fun verifyNumber(jsonObject: JsonObject): ResponseResult<VerifyNumberResult>
}
