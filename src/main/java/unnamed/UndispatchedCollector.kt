package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted value to the downstream collector inside [context]
 * without dispatching, with the thread state computed once up front.
 */
private class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {
    /**
     * Computed once at construction and reused by every emit, so values emitted later do not
     * recompute it.
     */
    private val threadState: Any? = threadStateOf(context)
    /**
     * Built once so each emit passes the same function object instead of creating a new lambda per
     * value.
     */
    private val collectorFn: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        withCoroutineContext(context, value, threadState, collectorFn)
    }
}
