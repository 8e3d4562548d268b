/*
 * Models a coroutine context as an immutable set of elements, each found by its Key. fold walks
 * the elements, get finds one by key and minusKey drops one. plus builds on all three: it folds
 * the right-hand context into the left, so an element whose key is already present replaces the
 * old one. An Element is itself a context that holds just that element.
 */
package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext

interface CoroutineContext {

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun <E : Element> get(key: Key<E>): E?

    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else 
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When removing the key leaves the accumulator empty, the element on its own
                // becomes the new context.
                if (removed === EmptyCoroutineContext) element else {
                    // keep the interceptor last so it is found quickly
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    public fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {

        val key: Key<*>

        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        override fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }
}
