/*
 * Reacts to task completion only when the task was canceled, and then posts a CancellationRunnable
 * to the executor while a listener is still registered. cancel() clears the listener under mLock,
 * so later completions do nothing. getListener and getLock expose the listener and its lock to
 * outside code. cancel can run between the null check and the runnable executing, so the listener
 * should be read under mLock.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CompletionNotifier implements TaskNotifier {

    private final Object mLock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    private TaskCanceledListener listener;

    public CompletionNotifier(Executor executor, TaskCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(LocationTask task) {
        if (task.isCanceled()) {
            synchronized (mLock) {
                if (listener == null) {
                    return;
                }
            }
            // Execution is queued outside the synchronized block, so the lock is not held while
            // the executor accepts the runnable.
            executor.execute(new CancellationRunnable(this));
        }
    }

    static TaskCanceledListener getListener(CompletionNotifier notifier) {
        return notifier.listener;
    }

    static Object getLock(CompletionNotifier notifier) {
        return notifier.mLock;
    }

    @Override
    public final void cancel() {
        synchronized (mLock) {
            listener = null;
        }
    }
}
