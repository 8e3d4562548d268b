/*
 * Supplies a new, empty SingleLiveEvent for a nullable TocDetailData on each invocation.
 */
package unnamed

import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.utility.SingleLiveEvent

internal object TocDetailEventInitializer : Function0<SingleLiveEvent<TocDetailData?>> {
    override fun invoke(): SingleLiveEvent<TocDetailData?> {
        return SingleLiveEvent()
    }
}
