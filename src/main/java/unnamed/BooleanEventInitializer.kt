/*
 * Supplies a new, empty SingleLiveEvent of Boolean each time it is invoked.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent

internal object BooleanEventInitializer : Function0<SingleLiveEvent<Boolean>> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }
}
