package unnamed

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The biometric device (BMD) registration service, on NetworkClient's base URL: the agent's
 * registered devices, a device's eligibility, its registration, and the OTP that confirms it.
 * Every call is a POST: NetworkClient's EncryptionInterceptor gives each request an (encrypted)
 * body, which OkHttp refuses on a GET.
 */
interface DeviceRegistrationApi {

    @POST("bmd/otp/verify")
    suspend fun checkPrerequisite(@Body request: Any): Response<Boolean>

    @POST("bmd/info")
    suspend fun fetchInfo(): Response<BMDInfoResponse>

    @POST("bmd/eligibility")
    suspend fun checkEligibility(@Body request: BMDDeviceDetail): Response<BMDEligibilityResponse>

    @POST("bmd/register")
    suspend fun submitDetails(@Body request: BMDSubmitRequest): Response<BMDSubmitResponse>

    @POST("bmd/otp/send")
    suspend fun sendOtp(@Body request: BMDOTPSendRequest): Response<BMDOTPSendResponse>
}
