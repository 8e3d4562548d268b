/*
 * Presents a coroutine Job as a Guava ListenableFuture by forwarding every future call to a
 * SettableFuture. A successful value has to be supplied through complete, while a failed or
 * cancelled job is copied onto the future by the completion handler.
 */
package unnamed

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class JobBoundFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {

    init {
        // Mirror the job's completion onto the underlying future
        job.invokeOnCompletion {
            // A null cause means the job finished normally. By then complete must already have
            // been called, otherwise require throws inside the handler.
            if (it == null) {
                require(underlying.isDone)
                return@invokeOnCompletion
            }
            // Cancellation cancels the future. Any other failure is stored unwrapped by one level,
            // using its cause when it has one and the exception itself otherwise.
            when (it) {
                is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(it.cause ?: it)
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) =
        underlying.addListener(runnable, executor)

    /**
     * Must be called before the job completes normally, because the completion handler checks that
     * the future is already done.
     */
    fun complete(value: R) {
        underlying.set(value)
    }

    override fun cancel(mayInterruptIfRunning: Boolean) =
        underlying.cancel(mayInterruptIfRunning)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone
}
