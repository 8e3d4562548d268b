/*
 * Task continuation that passes its latch and the finished task to TaskUtils.releaseLatch and
 * returns that result; instances come from of.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

final class LatchAwaitCallable implements Continuation {

  private final CountDownLatch latch;

  private LatchAwaitCallable(CountDownLatch latch) {
    this.latch = latch;
  }

  public static Continuation of(CountDownLatch latch) {
    return new LatchAwaitCallable(latch);
  }

  @Override
  public Object then(Task task) throws Exception {
    return TaskUtils.releaseLatch(latch, task);
  }
}
