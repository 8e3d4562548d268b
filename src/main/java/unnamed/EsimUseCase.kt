/*
 * Validates an eSIM number against a mobile number for postpaid or prepaid lines. Each call awaits
 * the matching repository request and returns it after the BaseCartUseCase error check for that
 * line type.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo
import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo

class EsimUseCase(
    private val numberPickerRepo: NumberPickerRepository,
    private val numberPickerData: CartSession
) : BaseCartUseCase(){

    suspend fun validatePostpaidEsim(
        msisdn: String?,
        esimNumber: String?
    ): ResponseResult<PostpaidESIMInfo> {
        // Postpaid results go through checkForButterFlyError, while prepaid results below use
        // checkForOrionError.
        return checkForButterFlyError(
            numberPickerRepo.validatePostpaidEsim(
                msisdn, esimNumber
            )
        )
    }

    suspend fun validatePrepaidEsim(
        msisdn: String?,
        esimNumber: String?
    ): ResponseResult<PrepaidESIMInfo> {
        return checkForOrionError(
            numberPickerRepo.validatePrepaidEsim(
                msisdn,
                esimNumber
            )
        )
    }
}
