/*
 * Fetches customer data for the given msisdn, fields and values, then returns it after
 * BaseCartUseCase's checkForCartError processes it.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class SafoKycUseCase(
    private val kycRepository: KycRemoteSource
) : BaseCartUseCase() {
    suspend fun sendSafoLink(
        msisdn : String?,
        fields : String?,
        values : String?
    ): ResponseResult<out Any> {
        return checkForCartError(kycRepository.fetchCustomerData(msisdn,fields,values))
    }
}
