package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * The internal manager which dispatches the listeners for {@linkplain Task2} completion, executing
 * them when associated {@linkplain Task2} has completed.
 */
final class CompletionDispatcher implements TaskNotifier {

    private final Executor executor;

    private final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private OnFailureListener listener;

    /**
     * Creates a new instance for the given {@linkplain Executor} to invoke {@linkplain
     * OnFailureListener}s when {@linkplain Task2} is complete.
     */
    public CompletionDispatcher(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Lets code holding a dispatcher read the listener; reads should hold the lock returned by
     * getLock, matching detach.
     */
    static OnFailureListener getListener(CompletionDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static Object getLock(CompletionDispatcher dispatcher) {
        return dispatcher.lock;
    }

    /**
     * Only failed tasks are dispatched; successful and canceled tasks are ignored.
     */
    @Override
    public final void onComplete(Task2 task2) {
        // check for failure
        if(!task2.isSuccessful() && !task2.isCanceled()) {
            // The lock only guards the null check. It is released before execute, so detach can
            // still clear the listener before the runnable runs. The runnable therefore gets this
            // dispatcher rather than the listener.
            synchronized(lock) {
                if(null == listener) {
                    return;
                }
            }
            executor.execute(new FailureDispatchRunnable(this, task2));
        }
    }

    /**
     * After this, failures that complete later are not dispatched. A dispatch already queued reads
     * the listener through the dispatcher.
     */
    @Override
    public final void detach() {
        synchronized(lock) {
            listener = null;
        }
    }
}
