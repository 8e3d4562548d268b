/*
 * Checks a subscriber's catalog plans for an stbDetails entry of the required type and passes
 * pricing lookups straight to the repository. fetchEligibleBoxes turns a failed call or an empty
 * entry list into thrown exceptions, so callers must catch those rather than check a result type.
 * fetchPricingDetails instead returns the repository's ResponseResult unchanged.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetailsResponse
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.networking.helpers.ResponseResult

class DthUpgradeUseCase(private val dthRepo: DthApi) {
        suspend fun fetchEligibleBoxes(
        customerSubscriberId: String?,
        customerType: String?,
        requiredStbType: String?
    ): Boolean {
        return when (val result = dthRepo.getDthCatalogPlans(customerSubscriberId, customerType)) {
            is ResponseResult.Success -> {
                // The cast assumes a Success carries a DthResponse, and any other
                // CatalogPlanResponse subtype throws ClassCastException here.
                val data = (result.data as CatalogPlanResponse.DthResponse?)?.data
                val stbDetails = data?.stbDetails

                // A null body, null data, or a null or empty stbDetails list all end as
                // GenericException rather than false.
                if (stbDetails.isNullOrEmpty()) {
                    throw GenericException(null)
                }

                // Matching ignores case, so "hd" matches "HD"; a null requiredStbType never
                // matches a non-null stbType.
                stbDetails.any { stbItem ->
                    stbItem.stbType.equals(requiredStbType, ignoreCase = true)
                }
            }

            is ResponseResult.Error -> {
                throw Exception(result.message)
            }
        }
    }


    suspend fun fetchPricingDetails(
        calledFrom: String?,
        subType: String?,
        customerId: String?,
        subSubType: String?,
        pack: String?
    ): ResponseResult<DthUpgradePricingDetailsResponse> {
        return dthRepo.getDthUpgradePricing(calledFrom, subType, customerId, subSubType, pack)
    }
}
