/*
 * Builds coroutine contexts for new coroutines and for dispatch, giving special handling to
 * elements that implement CopyableThreadContextElement. Both newCoroutineContext and
 * mergeForDispatch go through foldCopies: for each such element, it either merges a parent element
 * with a child element under the same key or copies it for the child. newCoroutineContext also
 * falls back to Dispatchers.Default when no interceptor is present. updateThreadContext follows
 * caller frames through findCoroutineStackFrame to find the ThreadContextCoroutine that saves the
 * old thread-context value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

public val CoroutineContext.coroutineName: String?
    get() = null

private fun foldCopies(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    val hasOriginalElements = originalContext.hasThreadContextElement()
    val hasAppendElements = appendContext.hasThreadContextElement()
    if (!hasOriginalElements && !hasAppendElements) {
        // If neither side has a copyable element, nothing needs merging, so plain addition is
        // enough and the appended elements win on shared keys.
        return originalContext + appendContext
    }
    // Elements of appendContext not yet merged into an element of originalContext
    var leftoverContext = appendContext
    val foldContext = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { context, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold context + element
        // A parent element whose key also appears in appendContext is merged by calling
        // mergeForChild; for example, parent A under key K and appended B under K become
        // A.mergeForChild(B).
        val position = leftoverContext[element.key]
        if (position == null) {
            val copy = if (isNewCoroutine) element.copyForChild() else element
            return@fold context + copy
        }
        // The merged key is removed from the leftovers so the later addition does not overwrite
        // the merged element with the raw appended one.
        leftoverContext = leftoverContext.minusKey(element.key)
        val mergedContext = context + element.mergeForChild(position)
        return@fold mergedContext
    }
    if (hasAppendElements) {
        // Copyable elements that were only in appendContext get copyForChild here, even when
        // isNewCoroutine is false.
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { context, element ->
            if (element is CopyableThreadContextElement<*>) context + element.copyForChild() else context + element
        }
    }
    return foldContext + leftoverContext
}

private fun CoroutineContext.hasThreadContextElement() : Boolean =
    fold (false) { r, e -> r || e is CopyableThreadContextElement<*> }

internal fun CoroutineContext.mergeForDispatch(context: CoroutineContext): CoroutineContext {
    // Only the argument is checked, so a receiver with copyable elements and a plain argument
    // skips copying and merging.
    if (!context.hasThreadContextElement()) return this + context
    return foldCopies(this, context, false)
}

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext) : CoroutineContext {
    val combined = foldCopies(coroutineContext, context, true)
    // The identity check stops Dispatchers.Default from being added to a context that already is
    // exactly Dispatchers.Default.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

// Walks up the caller frames until a ThreadContextCoroutine is found
internal tailrec fun findCoroutineStackFrame(frame: CoroutineStackFrame): ThreadContextCoroutine<*>? {
    // The starting frame is never tested itself; the search moves to callers only, and it stops at
    // a NoStackFrame or at a frame with no caller.
    if (frame is NoStackFrame) return null
    val callerFrame = frame.callerFrame ?: return null
    return if (callerFrame is ThreadContextCoroutine<*>)
        callerFrame as ThreadContextCoroutine<*>
    else
        findCoroutineStackFrame(callerFrame)
}

internal fun Continuation<*>.updateThreadContext(context: CoroutineContext, oldValue: Any?) :
        ThreadContextCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    // Nothing is saved unless the context holds an element under the EmptyContext key.
    if (context[EmptyContext] == null) return null
    val coroutine: ThreadContextCoroutine<*>? = findCoroutineStackFrame(this)
    coroutine?.saveThreadContext(context, oldValue)
    return coroutine
}
