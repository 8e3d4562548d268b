/*
 * Offers two suspend calls for an address-based feasibility flow. Address suggestions pass
 * straight through from the suggestions use case. The nearest network element lookup goes through
 * the repository, and its result then passes through the inherited checkForDSLError.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions
import com.cyvobex.networking.helpers.ResponseResult

class FeasibilityByAddressUseCase(
    private val addressUseCase: AddressSuggestionsUseCase,
    private val networkElementRepo: NetworkElementRepo
) : BaseCartUseCase() {

    /**
     * Returns the suggestions use case's result as it is, without the checkForDSLError step that
     * getNearestRSU applies.
     */
    suspend fun getAddressSuggestions(
        query: String?,
        flag: Boolean,
        option: String?
    ): ResponseResult<AddressSuggestions> =
        addressUseCase.fetchSuggestions(query, flag, option)

    /**
     * The repository's result goes through checkForDSLError from BaseCartUseCase before it is
     * returned to the caller.
     */
    suspend fun getNearestRSU(
        apiType: String?,
        city: String?,
        pincode: String?,
        address: String?,
        addressId: String?,
        productType: String?,
        agentType: String?,
        isLcoBlackEnabled: Boolean
    ): ResponseResult<NetworkElementResponse> {
        // All seven strings share one type, so swapping two arguments compiles silently. Their
        // order must match getNearestNe exactly.
        return checkForDSLError(networkElementRepo.getNearestNe(apiType, city, pincode, address, addressId, productType, agentType, isLcoBlackEnabled))
    }

}
