/*
 * Creates fixed-size thread pools whose idle threads, core threads included, time out after 60
 * seconds, wrapped so callers cannot reconfigure them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ExecutorFactory implements ExecutorProvider {

  ExecutorFactory(ExecutorConfig config) {
    // No-op constructor.
  }

  @Override
  public final ExecutorService newBoundedExecutor(
      int maxConcurrent, ThreadFactory threadFactory, int maxRequests) {
    // The queue has no capacity limit, so extra tasks wait instead of being rejected; core and
    // maximum sizes are equal, so the pool never grows past maxConcurrent.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent,
      60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
    executor.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(executor);
  }

  @Override
  public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int maxRequests) {
    return newBoundedExecutor(1, threadFactory, 1);
  }
}
