/*
 * Wraps each collector in a SafeCollector tied to the collecting coroutine's context, hands it to
 * the subclass's c, and releases its intercepted continuation even when c throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

public abstract class AbstractFlow<out T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            c(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun c(collector: FlowCollector<T>)
}
