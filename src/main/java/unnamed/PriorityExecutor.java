/*
 * Fixed-size thread pool whose work queue is a PriorityBlockingQueue, so waiting tasks run by
 * priority instead of arrival order. submit wraps each task in a PriorityFutureTask, and that
 * class's compareTo gives the queue its ordering.
 */
package unnamed;

import com.androidnetworking.common.Priority;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {
  @Override
  public Future<?> submit(Runnable task) {
    // The cast means submit accepts only PrioritizedTask instances. Any other Runnable throws
    // ClassCastException here.
    PriorityFutureTask futureTask = new PriorityFutureTask((PrioritizedTask) task);
    execute(futureTask);
    return futureTask;
  }

  PriorityExecutor(int poolSize, ThreadFactory factory) {
    // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
    // poolSize threads.
    super(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), factory);
  }

  private static final class PriorityFutureTask extends FutureTask<PrioritizedTask>
        implements Comparable<PriorityFutureTask> {
    private final PrioritizedTask task;

    public PriorityFutureTask(PrioritizedTask runnable) {
      super(runnable, null);
      this.task = runnable;
    }

    @Override
    public int compareTo(PriorityFutureTask other) {
      // Example with ordinals: if left is 2 and right is 1, the result is 1 - 2 = -1, so left
      // sorts first. With equal priorities, sequence 3 against 5 gives -2, so the earlier task
      // runs first.
      Priority left = task.getPriority();
      Priority right = other.task.getPriority();

      // Higher priority first; equal priorities keep their submission order.
      return left == right
          ? task.sequenceNumber - other.task.sequenceNumber
          : right.ordinal() - left.ordinal();
    }
  }
}
