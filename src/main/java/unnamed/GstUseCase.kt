/*
 * Use-case layer that wraps KYC and GST calls. It builds a JSON body for state saves, passes GST
 * lookups through the base class's DSL error check, and reads mock state values from MockData.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.repository.GSTRepository
import com.cyvobex.cart_common.domain.sharedmodels.GSTDetailsResponse
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject

class GstUseCase constructor(
    private val kycRepository: KycRemoteSource,
    private val gstRepository: GSTRepository,
    private val mockData: MockData
) : BaseCartUseCase() {
    suspend fun saveInteractionState(
        interaction_id: String,
        state_name: String
    ): ResponseResult<String> {
        val requestBody = JsonObject().apply {
            addProperty("interactionId", interaction_id)
            addProperty("stateName", state_name)
        }
        // The id and state name go as a two-property JSON object to fetchKycStatus, and its result
        // is returned unchanged.
        return kycRepository.fetchKycStatus(requestBody)
    }

    suspend fun getGstDetails(interactionId: String): ResponseResult<GSTDetailsResponse> {
        return checkForDSLError(gstRepository.getGSTDetails(interactionId))
    }

    fun getMockState(stateName: String): String =
        mockData.getStateValue(stateName)
}
