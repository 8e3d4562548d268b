/*
 * Each task is wrapped so that finishing it, even by throwing, starts the next one; execute starts
 * the chain only when no task is active. All queue access and changes to activeTask happen under
 * lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the delegate executor.
 */
public class SerialExecutor implements Executor {

    private final ArrayDeque<SerialTask> taskQueue;
    /**
     * The wrapped task handed to the delegate, or null once the queue has drained; execute checks
     * for null to know it must restart the chain.
     */
    private volatile Runnable activeTask;
    private final Executor delegate;
    private final Object lock;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
        this.taskQueue = new ArrayDeque<SerialTask>();
        this.lock = new Object();
    }

    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !taskQueue.isEmpty();
        }
    }

    void scheduleNext() {
        synchronized (lock) {
            // Polling into activeTask sets it to null when the queue is empty, so the next execute
            // starts the chain again.
            if ((activeTask = taskQueue.poll()) != null) {
                delegate.execute(activeTask);
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            taskQueue.add(new SerialTask(this, command));

            if (activeTask == null) {
                scheduleNext();
            }
        }
    }

    static class SerialTask implements Runnable {
        final SerialExecutor owner;
        final Runnable task;

        SerialTask(SerialExecutor owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        public void run() {
            try {
                task.run();
            } finally {
                owner.scheduleNext();
            }
        }
    }
}
