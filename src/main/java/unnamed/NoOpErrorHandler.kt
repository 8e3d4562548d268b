package unnamed

import kotlin.jvm.functions.Function2

/**
 * Error handler that ignores its arguments.
 */
internal object NoOpErrorHandler : Function2<Throwable, String, Unit> {
    /**
     * Errors passed here are dropped; nothing is logged or shown.
     */
    override fun invoke(e: Throwable, s: String) = Unit
}
