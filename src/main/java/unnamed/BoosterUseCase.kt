/*
 * Fetches boosters through the repository and turns the response into a list result, marking
 * qualifying boosters as both selected and mandatory according to the line of business passed in.
 * A success with no booster list becomes a 404 error. A repository error is rebuilt as a new error
 * with the same code, message and error.
 */
package unnamed

import com.cyvobex.cart.data.models.BoosterResponse
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.isMobility

class BoosterUseCase constructor(
    private val boosterRepository: BoosterRepository
) {
    suspend fun fetchBoosters(
        channelId: String?,
        productIds: String?,
        productSubTypes: String?,
        bcLobs: String?,
        rsu: String?,
        isMarketplace: String?,
        sid: String?
    ): ResponseResult<List<Booster>> {
        return when (val result = boosterRepository.getBoosters(
            channelId,
            productIds,
            productSubTypes,
            bcLobs,
            rsu,
            isMarketplace,
            sid
        )) {
            is ResponseResult.Success -> {
                val boosters = result.data.successResponse
                // A missing list is reported as a 404, but an empty list still counts as a
                // success.
                if (boosters == null) {
                    ResponseResult.Error(
                        code = 404,
                        message = "Boosters Not Found"
                    )
                } else {
                    // Boosters are changed in place, so the objects from the repository response
                    // are the ones that carry the flags. A null bcLobs is checked as the default
                    // subtype's display name.
                    boosters.forEach { booster ->
                        if (isMandatoryBooster(booster, bcLobs ?: ServiceSubType.DEFAULT.displayName)) {
                            booster.selected = true
                            booster.mandatory = true
                        }
                    }
                    ResponseResult.Success(boosters)
                }
            }

            is ResponseResult.Error -> ResponseResult.Error(
                code = result.code,
                message = result.message,
                error = result.error
            )
        }
    }

    /**
     * True only when the line of business passes the mobility or telemedia check and mandatoryFlag
     * equals "Y" ignoring case, so "y" also matches. A null flag never matches.
     */
    private fun isMandatoryBooster(booster: Booster, bcLobs: String?): Boolean {
        return (bcLobs.isMobility() || bcLobs.isTelemedia()) &&
                "Y".equals(booster.mandatoryFlag, ignoreCase = true)
    }

}
