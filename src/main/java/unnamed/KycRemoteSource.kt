/*
 * Declares the KYC server calls as suspend functions, each answering with a ResponseResult that
 * callers branch on as Success or Error. Most requests travel as a Gson JsonObject payload that
 * the caller builds. The rest take typed request beans, plain ids or a list of strings, and
 * fetchProfile and fetchPrepaidConfigurationData take nothing. KycImageRelatedUseCases is one
 * caller: it builds the payloads for fetchDedupeResults and validateImage and reads their statuses
 * to decide its own answer.
 */
package unnamed

import com.cyvobex.kyc.data.models.CafRepushDetailsResponse
import com.cyvobex.kyc.data.models.CafSubmitOrder
import com.cyvobex.kyc.data.models.DedupeResult
import com.cyvobex.kyc.data.models.OtpRequest
import com.cyvobex.kyc.data.models.ParseAadhaarRequest
import com.cyvobex.kyc.data.models.PosImageValidationResult
import com.cyvobex.kyc.data.models.Result
import com.cyvobex.kyc.data.models.SubmitOrderResponse
import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.OtpResult
import com.cyvobex.kyc.domain.models.PinCodeData
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject
import java.util.ArrayList

interface KycRemoteSource {
    suspend fun verifyOtp(verifyOtpRequest: OtpRequest?): ResponseResult<OtpResult>

    suspend fun sendOtp(verifyOtpRequest: OtpRequest?): ResponseResult<OtpResult>

    suspend fun parseAadhaar(request: ParseAadhaarRequest?, forMobile: Boolean): ResponseResult<Result>

    suspend fun fetchStatusReport(payload: JsonObject?): ResponseResult<String>

    suspend fun fetchKycStatus(payload: JsonObject?): ResponseResult<String>

    suspend fun fetchKycConfiguration(payload: JsonObject?, forMobile: Boolean): ResponseResult<KycConfigurationData>

    suspend fun fetchPinCodeData(payload: JsonObject?): ResponseResult<PinCodeData>

    suspend fun fetchPinCodeByLocation(payload: JsonObject?): ResponseResult<PinCodeData>

    suspend fun validatePinCode(payload: JsonObject?): ResponseResult<PinCodeData>

    suspend fun fetchProfile(): ResponseResult<ResponseProfileBean>

    suspend fun fetchUserDetails(payload: JsonObject?): ResponseResult<ApiResponse<String>>

    suspend fun fetchCustomerData(subscriberNumber: String?, orderId: String?, flowType: String?): ResponseResult<ApiResponse<Any>>

    suspend fun submitOrder(orderId: String?, payload: CafSubmitOrder?): ResponseResult<SubmitOrderResponse>

    suspend fun fetchCafRepushDetails(cafId: String?, orderId: String?): ResponseResult<CafRepushDetailsResponse>

    suspend fun fetchCustomerInfo(payload: JsonObject?): ResponseResult<String>

    suspend fun fetchTasks(request: ArrayList<String>?): ResponseResult<Task>

    suspend fun fetchPrepaidConfigurationData(): ResponseResult<KycConfigurationData>

    suspend fun fetchConfigurationData(payload: JsonObject?): ResponseResult<KycConfigurationData>

    suspend fun fetchTariffDetails(payload: JsonObject?): ResponseResult<ArrayList<TariffDetails>>

    suspend fun fetchPrerequisitePlan(plans: ArrayList<String>?): ResponseResult<PrerequisitePlanDataForKyc>

    /**
     * KycImageRelatedUseCases.validateKycImages sends interactionId, lob and imageSameAsPOA here.
     * From the results it keeps the imageType of each entry whose status is "2", in list order,
     * with a null type kept as an empty string.
     */
    suspend fun fetchDedupeResults(payload: JsonObject?): ResponseResult<ArrayList<DedupeResult>>

    /**
     * KycImageRelatedUseCases.validatePosImage sends interactionId, posOnboardingInteractionId and
     * lob here. It turns a Success whose status is "0" into an HTTP 500 Error carrying
     * faceAuthMessage, so a direct caller of this method still sees that case as a Success.
     */
    suspend fun validateImage(payload: JsonObject?): ResponseResult<PosImageValidationResult>
}
