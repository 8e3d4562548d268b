/*
 * Singleton function object that returns a new SingleLiveEvent of String on every call.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent

object SingleLiveEventFactory : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent()
    }
}
