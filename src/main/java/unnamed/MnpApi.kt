/*
 * Declares the MNP server calls as suspend functions returning ResponseResult: a number's
 * operator, the operator's details by circle and operator id, the eligibility check, the prepaid
 * and postpaid configuration, and parsing a base64 UPC image. Each call answers either bare or
 * wrapped in a ButterflyResponse or an OrionResponse, as its signature states.
 */
package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.MNPEligibilityResponse
import com.cyvobex.numberpicker.data.OperatorBean
import com.cyvobex.numberpicker.data.OperatorInfo
import com.cyvobex.numberpicker.data.PostpaidConfigData
import com.cyvobex.numberpicker.data.UpcImageParseResponse
import com.google.gson.JsonObject

interface MnpApi {
    suspend fun getMnpDetails(mobileNumber: String?): ResponseResult<ButterflyResponse<OperatorBean>>

    suspend fun getOperatorInfo(circleId: String?, operatorId: String?): ResponseResult<OrionResponse<OperatorInfo>>

    suspend fun checkMnpEligibility(mobileNumber: String?, circleName: String?, operatorName: String?): ResponseResult<MNPEligibilityResponse>

    /**
     * Prepaid config sends no request data and is unwrapped from OrionResponse.
     */
    suspend fun getMnpConfigPrepaid(): ResponseResult<OrionResponse<PostpaidConfigData>>

    suspend fun getMnpConfigPostpaid(jsonObject: JsonObject?): ResponseResult<ButterflyResponse<PostpaidConfigData>>

    suspend fun parseUPCImage(base64Image: String?): ResponseResult<UpcImageParseResponse>
}
