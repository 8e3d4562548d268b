/*
 * Supplies recommended broadband plans for a cart flow through RecommendedPlanRepository.
 * fetchRecommendedPlans either builds a result from a bundled JSON sample sorted by rental, or
 * passes the repository's response through checkForCartError from BaseCartUseCase.
 * fetchRecommendedPlansWithType returns the repository's typed response unchanged. Both are
 * suspend functions, so callers must invoke them from a coroutine.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.feasibility.domain.datamodel.request.RecommendedPlanFetchRequest
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponse
import com.cyvobex.feasibility.domain.datamodel.response.RecommendedPlanResponseWithType
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson

class RecommendedPlanUseCase(private val recommendedPlanRepo: RecommendedPlanRepository) : BaseCartUseCase() {
    suspend fun fetchRecommendedPlans(request: RecommendedPlanFetchRequest): ResponseResult<BroadbandData?> {
        // Each branch assigns this exactly once, which lets it stay a val.
        val result: ResponseResult<BroadbandData?>
        // On staging, bundled sample plans are returned instead of calling the repository
        if ("prod" == "staging") {
            // Gson parses the sample into a RecommendedPlanResponse, and its data goes to
            // BroadbandPlanSorter.sortPlansByRental. The !! makes a null sorted result throw a
            // NullPointerException rather than produce a Success holding null, even though the
            // declared type allows null.
            result = ResponseResult.Success(
                BroadbandPlanSorter.sortPlansByRental(
                    Gson().fromJson(
                        """{
    "status": 200,
    "message": "Plans fetched",
    "data": {
        "broadBandPlans": [
            {
                "planDescription": "Examplenet-UL-Rapid New 1399 80GB (24Mbps/512Kbps) COMBO Plan",
                "planCode": "FLBPL992618",
                "billPlanSpeed": "24576",
                "billPlanQuota": "80",
                "postFupSpeed": "512",
                "billPlanRental": 4400.0,
                "rentalType": "ARP",
                "arpRentalMonth": "3",
                "crmID": "FTTH-24MB-Unl",
                "crmName": "LDAP_Number",
                "totalArpAmount": 2970.0,
                "discountPercentage": "10",
                "schemeId": "FLSCH1990756",
                "totalAmountWithGst": 3504.6,
                "perMonthCharge": "1399",
                "actualPlanCharges": 4197,
                "actualPaymentCharges": 3777
            },
            {
                "planDescription": "Examplenet-UL-Rapid New 1399 80GB (24Mbps/512Kbps) COMBO Plan",
                "planCode": "FLBPL992618",
                "billPlanSpeed": "24576",
                "billPlanQuota": "80",
                "postFupSpeed": "512",
                "billPlanRental": 1399.0,
                "rentalType": "MONTHLY",
                "arpRentalMonth": "0",
                "crmID": "FTTH-24MB-Unl",
                "crmName": "LDAP_Number",
                "totalArpAmount": 1399.0,
                "totalAmountWithGst": 0.0,
                "perMonthCharge": "1399",
                "actualPlanCharges": 0,
                "actualPaymentCharges": 0
            }
        ],
        "activationCost": "1000.0",
        "arpActivationCost": "0.0"
    }
}""", RecommendedPlanResponse::class.java
                    ).data
                )!!
            )
        } else {
            // Only this branch applies checkForCartError, so the repository's response passes that
            // check before the caller sees it.
            result = checkForCartError(
                recommendedPlanRepo.fetchRecommendedPlans(
                    request
                )
            )
        }
        return result
    }

    /**
     * Unlike fetchRecommendedPlans, there is no checkForCartError step and no sample-data branch.
     * Whatever the repository returns reaches the caller as is.
     */
    suspend fun fetchRecommendedPlansWithType(request: RecommendedPlanFetchRequest): ResponseResult<RecommendedPlanResponseWithType> {
        return recommendedPlanRepo.fetchRecommendedPlansByServiceType(request)
    }
}
