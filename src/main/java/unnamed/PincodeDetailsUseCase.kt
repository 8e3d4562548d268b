/*
 * Fetches details for a pin code through PinCodeApi and passes the result through
 * checkForDSLError. A success is mapped into PinCodeDetails, and an error is returned unchanged.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails
import com.cyvobex.networking.helpers.ResponseResult

class PincodeDetailsUseCase(private val pincodeDetailsRepository: PinCodeApi) :
    BaseCartUseCase() {

    /**
     * searchType falls back to "INSTALLAT" only when omitted. An explicit null is forwarded as
     * null.
     */
    suspend fun getPincodeDetails(
        pincode: String?,
        stateCode: String? = null,
        searchType: String? = "INSTALLAT",
        serviceType: String? = null
    ): ResponseResult<PinCodeDetails> {
        return when (val result = checkForDSLError(
            pincodeDetailsRepository.fetchPinCodeDetails(
                pincode,
                stateCode,
                searchType,
                serviceType
            )
        )) {
            is ResponseResult.Success -> {
                // The cast assumes the success payload is a PinCodeResponse. Any other type throws
                // ClassCastException here.
                ResponseResult.Success(AddressSuggestionsMapper.toPinCodeDetails(result.data as PinCodeResponse))
            }
            is ResponseResult.Error -> {
                result
            }
        }
    }
}
