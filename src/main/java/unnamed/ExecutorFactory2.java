/*
 * Creates ScheduledExecutorService instances from a core pool size, a ThreadFactory and a maximum
 * pool value.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory2 {
    ScheduledExecutorService newScheduledExecutor(final int corePoolSize, final ThreadFactory threadFactory, final int maxPool);
}
