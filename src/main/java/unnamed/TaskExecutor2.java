package unnamed;

import java.util.concurrent.Executor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

public class TaskExecutor2 extends TaskExecutor {

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly built instance.
     */
    private static volatile TaskExecutor2 INSTANCE;

    private TaskExecutor delegate;

    private TaskExecutor defaultDelegate;

    /**
     * Both static executors call getInstance() on every execute, so they always use the current
     * delegate and are never bound to an old one.
     */
    private static final Executor mainExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    private static final Executor diskIoExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    private TaskExecutor2() {
        defaultDelegate = new DefaultTaskExecutor();
        // Starts as the default, and all three overrides forward to whatever delegate holds.
        delegate = defaultDelegate;
    }


    /**
     * Returns the single instance of this class.
     */
    public static TaskExecutor2 getInstance() {
        // Fast path without locking once the instance exists. The second null check inside the
        // lock stops two threads both creating one.
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (TaskExecutor2.class) {
            if (INSTANCE == null) {
                INSTANCE = new TaskExecutor2();
            }
        }
        return INSTANCE;
    }

    /**
     * An {@link Executor} that runs on the background threads.
     *
     * @return The diskIO {@link Executor}
     */
    public static Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    /**
     * An {@link Executor} that runs task on the main thread.
     *
     * @return The main thread {@link Executor}
     */
    public static Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
