/*
 * Returns a newly constructed SingleLiveEvent carrying Boolean values on every call.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent

internal object SingleLiveEventInitializer : () -> SingleLiveEvent<Boolean> {
    override fun invoke() = SingleLiveEvent<Boolean>()
}
