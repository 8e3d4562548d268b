/*
 * Lazy initializer that returns a new SingleLiveEvent of GlobalState per call.
 */
package unnamed

import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.SingleLiveEvent

object GlobalStateLiveDataFactory : () -> SingleLiveEvent<GlobalState> {
    override operator fun invoke() = SingleLiveEvent<GlobalState>()
}
