/*
 * Forwards the outcome of a LocationTask to a TaskCompletionHandler. Completion is handed to the
 * executor as a ContinuationRunnable, while success, failure and cancellation go straight to the
 * handler on the calling thread. The static getters give code outside the instance access to the
 * source and the sink.
 */
package unnamed;

import java.util.concurrent.Executor;

final class TaskCompletionForwarder<TResult, TContinuationResult>
    implements e15<TContinuationResult>,
        o05,
        CancelListener,
        TaskNotifier {

  private final Executor executor;
  private final TaskSource taskSource;
  private final TaskCompletionHandler resultSink;

  public TaskCompletionForwarder(
      Executor executor,
      TaskSource taskSource,
      TaskCompletionHandler resultSink) {
    this.executor = executor;
    this.taskSource = taskSource;
    this.resultSink = resultSink;
  }

  static TaskSource getTaskSource(TaskCompletionForwarder<?, ?> forwarder) {
    return forwarder.taskSource;
  }

  static TaskCompletionHandler getResultSink(TaskCompletionForwarder<?, ?> forwarder) {
    return forwarder.resultSink;
  }

  @Override
  public final void onCancel() {
    resultSink.cancel();
  }

  @Override
  public final void unsupportedAction() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onComplete(LocationTask task) {
    // Only completion goes through the executor, and the runnable receives this forwarder together
    // with the task.
    executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onFailure(Exception exception) {
    resultSink.fail(exception);
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    resultSink.complete(result);
  }
}
