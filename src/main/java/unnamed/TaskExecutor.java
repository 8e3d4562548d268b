/*
 * Exposes an Executor, a SerialExecutor worker scheduler and direct Runnable execution.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getExecutor();

    SerialExecutor getWorkerScheduler();

    void execute(Runnable runnable);
}
