package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the [func] suspending function inside the receiver [CoroutineScope] and invokes [error]
 * if any non-CancellationException error is thrown from [func].
 */
fun CoroutineScope.launchOrError(
    func: suspend CoroutineScope.() -> Unit,
    error: (e: Throwable) -> Unit
): Job {
    return this@launchOrError.launch {
        try {
            func()
        } catch (e: Throwable) {
            // Cancellation never reaches error. Job() runs for every caught throwable, cancellation
            // included, and nothing is rethrown.
            if (e !is CancellationException) error(e)
            Job()
        }
    }
}
