/*
 * Stateless singleton supplying string events through the zero-argument function interface.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

/**
 * Creates a one-shot string event.
 */
internal object StringEventSupplier : Function0<SingleLiveEvent<String>> {
    /**
     * No instance is cached; each call builds a new event.
     */
    override fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()
}
