package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Binds one latch; each then call passes it with the task to TaskUtils.
 */
final class LatchAwaitCallable implements TaskSource {

  private final CountDownLatch latch;

  private LatchAwaitCallable(CountDownLatch latch) {
    this.latch = latch;
  }

  public static TaskSource of(CountDownLatch latch) {
    return new LatchAwaitCallable(latch);
  }

  @Override
  public Object then(LocationTask task) throws Exception {
    return TaskUtils.access$4000(latch, task);
  }
}
