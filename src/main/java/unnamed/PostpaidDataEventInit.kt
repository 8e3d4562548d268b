/*
 * Supplies a new SingleLiveEvent carrying a list of postpaid plan data each time it is invoked.
 */
package unnamed

import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object PostpaidDataEventInit :
    Function0<SingleLiveEvent<ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>>> {
    override fun invoke() = SingleLiveEvent<ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>>()
}
