/*
 * Deprecated, lazily created, process-wide source of scheduled executor services. getInstance is
 * synchronized, so concurrent first calls all get the same ScheduledExecutorFactoryImpl.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class SchedulerProvider {

    public interface ExecutorSource {
        @Deprecated
        ScheduledExecutorService newScheduledExecutor();
    }

    private static ExecutorSource instance;

    @Deprecated
    public synchronized static ExecutorSource getInstance() {
        if (instance == null) {
            instance = new ScheduledExecutorFactoryImpl();
        }
        return instance;
    }
}
