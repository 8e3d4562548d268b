package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Restores [ThreadContextElement] elements in the context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no thread context elements
    // A CallStack means several elements were updated, and it restores each one with the state
    // recorded for it.
    if (oldState is CallStack) {
        oldState.invokeAll(context)
    } else {
        // A single element holds the state: find it and restore it directly
        @Suppress("UNCHECKED_CAST")
        val elem = context.fold<ThreadContextElement<*>?>(null, FIND_ONE) as ThreadContextElement<Any?>
        // With a single element, oldState is the value its own updateThreadContext returned, so it
        // goes back to that same element.
        elem.restoreThreadContext(context, oldState)
    }
}

/**
 * Updates all [ThreadContextElement]s in the specified [context] and returns
 * the state to pass to [restoreThreadContext] afterwards.
 */
@Suppress("UNCHECKED_CAST")
internal fun threadContextState(context: CoroutineContext, threadContextState: Any?): Any? =
    when (val countOrElement = threadContextState ?: threadContextCount(context)) {
        0 -> NO_THREAD_ELEMENTS // very fast path when there are no context elements
        is Int -> context.fold(CallStack(context, countOrElement), UPDATE_STATE)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }

/**
 * Returns `0` when the context has no [ThreadContextElement],
 * the element itself when it is the only one in the context,
 * otherwise the number of such elements.
 */
internal fun threadContextCount(context: CoroutineContext): Any = context.fold(0, COUNT_ALL)!!

// Counts the thread context elements, keeping the first one while it is the only one
private val COUNT_ALL =
    fun(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int value is the single element kept so far, which counts as 1. With three
            // elements the fold goes 0, element, 2, 3.
            val inCount = countOrElement as? Int ?: 1
            return if (inCount != 0) inCount + 1 else element
        }
        return countOrElement
    }

// Finds the first thread context element
private val FIND_ONE =
    fun(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        // Once an element is found it is kept, so the first one in fold order wins.
        if (found != null) return found
        return element as? ThreadContextElement<*>
    }

// Updates every thread context element and records its previous state
private val UPDATE_STATE =
    fun(state: CallStack, element: CoroutineContext.Element): CallStack {
        if (element is ThreadContextElement<*>) {
            state.append(element, element.updateThreadContext(state.context))
        }
        return state
    }

// very fast path for the contexts that do not have thread elements
@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
