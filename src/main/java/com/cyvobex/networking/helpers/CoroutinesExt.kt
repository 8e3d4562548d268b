package com.cyvobex.networking.helpers

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches func and reports failures to error with an empty string as the second argument. Returns
 * the launched Job.
 */
fun CoroutineScope.launchOrError(
    func: suspend CoroutineScope.() -> Unit,
    error: (t: Throwable, throwable: String?) -> Unit
) = launch {
    try {
        func()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Cancellation is not reported, since it is normal shutdown.
        if (throwable !is CancellationException)
            error(throwable, "")
        // creates a new, unattached job; the launched coroutine is not cancelled here
        Job()
    }
}
