/*
 * Builds a one-thread scheduled executor, wrapped so callers cannot cast it back and reconfigure
 * the pool.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class ScheduledExecutorFactoryImpl implements SchedulerProvider.ExecutorSource {

  @Override
  public final ScheduledExecutorService newScheduledExecutor() {
    InstanceHolder2.getInstance();
    return Executors.unconfigurableScheduledExecutorService(
        Executors.newScheduledThreadPool(1));
  }
}
