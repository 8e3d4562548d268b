/*
 * Fetches OTP info for a number and turns a successful response whose payload status isn't 200
 * into an Error carrying that status and message; other results pass through unchanged.
 */
package unnamed

import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.networking.helpers.ResponseResult

class RequestOtpUseCase(
    private val addConnectionsRepo: CartApiService,
) {
    private fun mapStatus(result: ResponseResult<OTPInfo>): ResponseResult<OTPInfo> {
        return if (result is ResponseResult.Success) {
            if (result.data.status != 200)
                ResponseResult.Error(result.data.status, result.data.message)
            else
                result
        } else result
    }
    suspend fun requestOtp(msisdn: String?) =
        mapStatus(addConnectionsRepo.getOtpInfo(msisdn))
}
