/*
 * Runs the callback for an element that could not be delivered and turns any exception it throws
 * into an UndeliveredElementException. makeUndeliveredHandler returns a lambda that ignores its
 * Throwable and calls reportUndelivered. reportUndelivered hands any resulting exception to
 * handleCoroutineException with the given context.
 */
package unnamed

import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

internal fun <E> makeUndeliveredHandler(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    context: CoroutineContext
) = { _: Throwable ->
    reportUndelivered(onUndeliveredElement, element, context)
}

internal fun <E> reportUndelivered(
    onUndelivered: (E) -> Unit,
    element: E,
    context: CoroutineContext
) {
    invokeUndeliveredCatching(onUndelivered, element)?.let { handleCoroutineException(context, it) }
}

internal fun <E> invokeUndeliveredCatching(
    onUndelivered: (E) -> Unit,
    element: E,
    exception: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        onUndelivered(element)
    } catch (e: Throwable) {
        // undeliveredElementException exception has priority because it has element information
        if (exception == null || exception.cause === e) {
            return UndeliveredElementException(
                "Exception in undelivered element handler for $element",
                e
            )
        }
        exception.addSuppressed(e)
    }
    // The result is null when the callback succeeded and no exception was passed in.
    return exception
}
