/*
 * Supplies a new SingleLiveEvent for CoipAddOnFeasibilityResult each time it is invoked.
 */
package unnamed

import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object CoipEventInit : Function0<SingleLiveEvent<CoipAddOnFeasibilityResult>> {
    override fun invoke() = SingleLiveEvent<CoipAddOnFeasibilityResult>()
}
