package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Every ListenableFuture method delegates to underlying. complete is the only other entry point.
 */
class JobBoundFuture<R>(
    private val job: ov3,
    private val underlying: me6<R> = me6.t()
) : ListenableFuture<R> {

    init {
        // Mirror the job's completion onto the underlying future
        job.j {
            // A null argument requires underlying to be done already; otherwise require throws
            // IllegalArgumentException.
            if (it == null) {
                require(underlying.isDone)
                return@j
            }
            // Cancellation cancels with interruption. Other throwables pass on their cause when
            // they have one.
            when (it) {
                is CancellationException -> underlying.cancel(true)
                else -> underlying.q(it.cause ?: it)
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) =
        underlying.a(runnable, executor)

    fun complete(value: R) {
        underlying.p(value)
    }

    override fun cancel(mayInterruptIfRunning: Boolean) =
        underlying.cancel(mayInterruptIfRunning)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone
}
