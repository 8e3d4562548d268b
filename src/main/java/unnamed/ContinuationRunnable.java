/*
 * Runs one continuation step for a TaskCompletionForwarder. It passes the continuation to the
 * forwarder's task source and chains the returned task's outcome back into the forwarder. An
 * exception from that step goes to the forwarder's result sink. A RuntimeExecutionException is
 * unwrapped first when its cause is an Exception. A null returned task becomes a
 * NullPointerException failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
  @Override
  public final void run() {
    LocationTask then;
    try {
      then =
          (LocationTask) TaskCompletionForwarder.getTaskSource(this.task).then(continuation);
    } catch (RuntimeExecutionException e) {
      // The wrapped cause is reported instead of the wrapper, so listeners see the exception the
      // continuation really raised.
      if (e.getCause() instanceof Exception) {
        TaskCompletionForwarder.getResultSink(this.task).setException((Exception) e.getCause());
        return;
      }
      TaskCompletionForwarder.getResultSink(this.task).setException(e);
      return;
    } catch (Exception e) {
      TaskCompletionForwarder.getResultSink(this.task).setException(e);
      return;
    }
    if (then == null) {
      this.task.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    Executor executor = DirectExecutors.DIRECT;
    // The forwarder is registered for success, failure and cancellation, so any outcome of the
    // returned task reaches it.
    then.addSuccessListener(executor, this.task);
    then.addFailureListener(executor, this.task);
    then.addCanceledListener(executor, this.task);
  }

  final TaskCompletionForwarder task;
  final LocationTask continuation;

  ContinuationRunnable(TaskCompletionForwarder forwarder, LocationTask continuation) {
    this.task = forwarder;
    this.continuation = continuation;
  }
}
