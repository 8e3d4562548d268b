/*
 * Adapts a DeviceRegistrationApi to the BmdRegistrationApi interface that callers use. Each of the
 * five overrides passes its argument unchanged to the matching apiService call inside a
 * parseResponse block, typed with the expected body type. It then returns whatever ApiResult
 * parseResponse builds from that call. No state is held beyond the injected service, so the calls
 * can be made in any order.
 */
package unnamed

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDEligibilityResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendResponse
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitRequest
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitResponse

class AppApiHelper(private val apiService: DeviceRegistrationApi) : BmdRegistrationApi {



    /**
     * The identifier is typed Any and forwarded as is. The nullable Boolean result type leaves
     * room for an empty body.
     */
    override suspend fun checkPrerequisite(identifier: Any): ApiResult<Boolean?> {
        return parseResponse<Boolean> {
            apiService.checkPrerequisite(identifier)
        }
    }

    override suspend fun fetchInfo(): ApiResult<BMDInfoResponse?> {
        return parseResponse<BMDInfoResponse> {
            apiService.fetchInfo()
        }
    }

    /**
     * The request is a BMDDeviceDetail, not a dedicated eligibility request type.
     */
    override suspend fun checkEligibility(bmdEligibilityRequest: BMDDeviceDetail): ApiResult<BMDEligibilityResponse?> {
        return parseResponse<BMDEligibilityResponse> {
            apiService.checkEligibility(bmdEligibilityRequest)
        }

    }

    override suspend fun submitDetails(bmdSubmitRequest: BMDSubmitRequest): ApiResult<BMDSubmitResponse?> {
        return parseResponse<BMDSubmitResponse> {
            apiService.submitDetails(bmdSubmitRequest)
        }
    }

    override suspend fun sendOtp(bmdOtpSendRequest: BMDOTPSendRequest): ApiResult<BMDOTPSendResponse?> {
        return parseResponse<BMDOTPSendResponse> {
            apiService.sendOtp(bmdOtpSendRequest)
        }
    }


}
