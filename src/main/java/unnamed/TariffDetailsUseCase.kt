/*
 * Wraps the plan id in a JSON request and passes it to the KYC remote source. The ResponseResult,
 * success or error, is returned unchanged.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.kyc.data.models.TariffDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.JsonObject
import java.util.ArrayList

/**
 * The tariff (voice, data, message ...) details of a postpaid bill plan.
 */
class TariffDetailsUseCase(
    private val kycRepository: KycRemoteSource
) : BaseCartUseCase() {

    suspend fun fetchTariffDetails(planId: String): ResponseResult<ArrayList<TariffDetails>> {
        // The plan id goes under billPlanId, e.g. planId "P1" yields {"billPlanId":"P1"}.
        val request = JsonObject().apply {
            addProperty("billPlanId", planId)
        }
        return kycRepository.fetchTariffDetails(request)
    }
}
