/*
 * Lets a thread wait for a coroutine to finish. get() loops on the calling thread: it runs the
 * session's next event, then parks for the delay that event returns, until isCompleted() is true.
 * afterCompletion unparks the thread passed to the constructor when the coroutine finishes on some
 * other thread, so that thread must be the one that calls get(). The final state is unboxed and
 * returned; if it is a CompletedExceptionally, its cause is thrown instead.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

final class BlockingFuture<T> extends AbstractCoroutine<T> {
    private final Thread thread;
    private final AppSession session;

    @Override
    protected void afterCompletion(Object obj) {
        // Completion on the waiting thread itself needs no wake-up, because get() checks
        // isCompleted() right after each event it runs.
        if (!Intrinsics.areEqual(Thread.currentThread(), thread)) {
            Thread thread = this.thread;
            TimeSourceKt.getTimeSource();
            LockSupport.unpark(thread);
        }
    }

    public BlockingFuture(CoroutineContext parentContext, Thread thread, AppSession eventLoop) {
        super(parentContext, true, true);
        this.thread = thread;
        this.session = eventLoop;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    // Parks the calling thread, running the event loop, until this coroutine has completed.
    public final T get() {
        try {
            TimeSourceKt.getTimeSource();
            CompletedExceptionally failure;
            try {
                AppSession loop = this.session;
                failure = null;
                if (loop != null) {
                    // The session is held in use for the whole wait, and the finally block below
                    // releases it even when the loop throws.
                    AppSession.incrementUseCount$default(loop, false, 1, null);
                }
                try {
                    while (true) {
                        // Thread.interrupted() clears the interrupt flag. The coroutine is
                        // cancelled with the same exception that get() then throws.
                        if (Thread.interrupted()) {
                            InterruptedException interrupted = new InterruptedException();
                            cancelCoroutine(interrupted);
                            throw interrupted;
                        }
                        AppSession current = this.session;
                        // With no session there are no events to run, so the park is bounded only
                        // by Long.MAX_VALUE nanoseconds and ends on unpark or interrupt.
                        long parkNanos = current != null ? current.processNextEvent() : Long.MAX_VALUE;
                        // This check comes after the event runs, so a completion caused by that
                        // event ends the loop without parking.
                        if (isCompleted()) {
                            break;
                        }
                        TimeSourceKt.getTimeSource();
                        // The park can return early on unpark, on interrupt or spuriously, and the
                        // loop checks both conditions again each time.
                        LockSupport.parkNanos(this, parkNanos);
                    }
                } finally {
                    AppSession current = this.session;
                    if (current != null) {
                        AppSession.decrementUseCount$default(current, false, 1, null);
                    }
                }
            } finally {
                TimeSourceKt.getTimeSource();
            }
            // unboxState unwraps the job's internal state before it is tested for failure.
            Object state = JobSupportKt.unboxState(getState());
            if (state instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) state;
            }
            if (failure != null) {
                throw failure.cause;
            }
            // Unchecked cast: a normal completion's state is taken to be the result value.
            return (T) state;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only ends this path. Checked causes leave get()
            // without any wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
