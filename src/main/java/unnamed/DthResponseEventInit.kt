/*
 * Supplies a new SingleLiveEvent for CatalogPlanResponse.DthResponse each time it is invoked.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object DthResponseEventInit : Function0<SingleLiveEvent<CatalogPlanResponse.DthResponse>> {
    override fun invoke() = SingleLiveEvent<CatalogPlanResponse.DthResponse>()
}
