/*
 * Wraps number-picker P2P calls for a cart flow: requesting and validating an OTP, sending a link,
 * and fetching benefit data. The OTP calls pass through checkForButterFlyError and the link call
 * through checkForCartError, while the benefit fetch returns the repository result unchanged.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.GetP2PDetails
import com.cyvobex.numberpicker.data.OTPResponseBean
import com.cyvobex.numberpicker.data.P2pValidityTransferData
import com.cyvobex.numberpicker.data.SendSafoP2PResponseData

class P2pUseCase(
    private val numberPickerRepo: NumberPickerRepository,
    private val numberPickerData: CartSession,
) : BaseCartUseCase() {
    suspend fun requestP2pOtp(msisdn: String?): ResponseResult<OTPResponseBean> {
        val response = numberPickerRepo.requestP2POtp(msisdn)

        return checkForButterFlyError(response)
    }

    suspend fun sendSafoLinkP2p(
        msisdn: String?,
        serialNo: String?,
    ): ResponseResult<SendSafoP2PResponseData> {
        val response = numberPickerRepo.sendSafoLinkP2P(msisdn, serialNo)

        return checkForCartError(response)
    }

    /**
     * Validates the OTP for a P2P request, using the session's circle id.
     *
     * @param otp            One Time Password for verification
     */
    suspend fun validateP2pOtp(
        msisdn: String?,
        otp: String?,
        referenceId: String?,
    ): ResponseResult<GetP2PDetails> {
        // The circle id is read from the cart session at call time, and when the session has none
        // an empty string is sent instead of null.
        val response =
            numberPickerRepo.validateP2POtp(
                msisdn,
                numberPickerData.getCircleId() ?: "",
                otp,
                referenceId,
            )

        return checkForButterFlyError(response)
    }

    suspend fun fetchP2pBenefit(msisdn: String?): ResponseResult<P2pValidityTransferData> =
        numberPickerRepo.fetchP2pBenefit(msisdn)
}
