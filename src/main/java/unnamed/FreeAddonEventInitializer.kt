/*
 * Creates a new, empty SingleLiveEvent that can carry a FreeAddonResult or null, on each
 * invocation.
 */
package unnamed

import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.utility.SingleLiveEvent

internal object FreeAddonEventInitializer : Function0<SingleLiveEvent<FreeAddonResult?>> {
    override fun invoke(): SingleLiveEvent<FreeAddonResult?> {
        return SingleLiveEvent()
    }
}
