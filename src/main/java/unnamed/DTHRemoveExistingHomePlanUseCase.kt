/*
 * Loads DTH plan data for a VC number and then adds replica offers to each entry of its siList.
 * getDTHReplicaPlans takes a DTHRemovePlanData, such as the one getDTHRemoveExistingHomePlanData
 * returns, and writes the results into its entries in place.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.networking.helpers.ResponseResult

class DTHRemoveExistingHomePlanUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    suspend fun getDTHRemoveExistingHomePlanData(vcNumber: String) : ResponseResult<DTHRemovePlanData> =
        checkForCartError(cartRepo.getDthRemovePlan(vcNumber))

    /**
     * Always returns Success wrapping the same object it was given, so a failure for one entry
     * shows only in that entry's unBundlingState. The requests run one after another because the
     * suspending call sits inside the inline forEach.
     */
    suspend fun getDTHReplicaPlans(listOfrespones: DTHRemovePlanData): ResponseResult<DTHRemovePlanData> {
        listOfrespones.siList.forEach { replica ->

            // An entry with no tarrifId is marked as failed and the remaining entries continue.
            val tariffId = replica.tarrifId
            if (tariffId == null) {
                replica.unBundlingState = 0
                return@forEach
            }

            val offers = checkForCartError(cartRepo.getDthReplicaOffers(
                HashMap<String, Any>().apply {
                    put("tariffIds", tariffId)
                    put("si", replica.siNo)
                    put("isPrimary", replica.isPrimary)
                    put("isReplicaTariffDetailsRequired", true)
                    put("isOriginalTariffDetailsRequired", false)
                }
            ))

            when (offers) {
                is ResponseResult.Success -> {
                    // An empty offer list gives state 2 and a null offers field, because
                    // firstOrNull returns null. Three offers give state 1, and only the first of
                    // them is kept.
                    replica.unBundlingState =
                        if (offers.data.offers.isEmpty()) 2 else 1
                    replica.offers = offers.data.offers.firstOrNull()
                    replica.tariffDetailsList = offers.data.tariffDetailsList
                }
                is ResponseResult.Error -> {
                    // On error, this entry's offers and tariffDetailsList keep whatever values
                    // they already had.
                    replica.unBundlingState = 0
                }
            }
        }

        return ResponseResult.Success(listOfrespones)
    }
}
