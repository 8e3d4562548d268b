package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.data.ImageUploadResult
import com.cyvobex.numberpicker.data.OTPResponseBean
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.numberpicker.data.SendSafoP2PResponseData
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo
import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo
import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The number picker's calls: numbers to pick, P2P transfer, eSIM and image upload. Each result
 * comes back wrapped in ResponseResult.
 */
interface NumberPickerRepository {
    suspend fun fetchP2pBenefit(msisdn: String): ResponseResult<P2pValidityTransferData>

    suspend fun requestP2POtp(msisdn: String): ResponseResult<ButterflyResponse<OTPResponseBean>>

    suspend fun sendSafoLinkP2P(mobileNumber: String, cartId: String): ResponseResult<ApiResponse<SendSafoP2PResponseData>>

    suspend fun validateP2POtp(msisdn: String, otp: String, cartId: String, requestId: String): ResponseResult<ButterflyResponse<GetP2PDetails>>

    suspend fun validatePostpaidEsim(eid: String, interactionId: String): ResponseResult<ButterflyResponse<PostpaidESIMInfo>>

    suspend fun fetchPreBookPrepaidNumbers(): ResponseResult<OrionResponse<List<PrepaidCYNInfo>>>

    suspend fun fetchPrepaidNumbers(searchPattern: String, hlrNo: String): ResponseResult<OrionResponse<List<PrepaidCYNInfo>>>

    suspend fun getNumbers(searchCriteriaType: String, searchCriteriaValue: String, isPreBook: Boolean, isVanity: String, isFree: String): ResponseResult<ButterflyResponse<List<NumberInfo>>>

    suspend fun uploadImage(interactionId: RequestBody, imageType: RequestBody, latitude: RequestBody, longitude: RequestBody, lob: RequestBody, docType: RequestBody, captureTime: RequestBody, file: MultipartBody.Part): ResponseResult<ImageUploadResult>

    suspend fun validatePrepaidEsim(eid: String, interactionId: String): ResponseResult<OrionResponse<PrepaidESIMInfo>>
}
