/*
 * Stateless singleton matching the zero-argument function type, so it can serve as a supplier.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

/**
 * Creates a one-shot string event.
 */
internal object SingleStringEventFactory : Function0<SingleLiveEvent<String>> {
    /**
     * Every call returns a distinct event object.
     */
    override fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
