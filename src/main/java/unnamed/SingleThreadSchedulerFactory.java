/*
 * Supplies scheduled executors backed by exactly one thread, ignoring the requested pool size and
 * priority.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

final class SingleThreadSchedulerFactory implements ExecutorFactory2 {
   @Override
   public final ScheduledExecutorService newScheduledExecutor(int poolSize, ThreadFactory threadFactory, int priority) {
      // The unconfigurable wrapper stops callers from casting back and resizing the pool.
      return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
   }
}
