/*
 * Supplies a new SingleLiveEvent for HomesExistingOrder each time it is invoked.
 */
package unnamed

import com.cyvobex.cart.domain.model.HomesExistingOrder
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object HomesExistingOrderEventInit : Function0<SingleLiveEvent<HomesExistingOrder>> {
    override fun invoke() = SingleLiveEvent<HomesExistingOrder>()
}
