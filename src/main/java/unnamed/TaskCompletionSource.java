/*
 * Owns one TaskCompletionHandler and hands it out as a LocationTask, so the producer completes it
 * through these setters while consumers see only the task. The try variants return the handler's
 * boolean result.
 */
package unnamed;

public class TaskCompletionSource<TResult> {

    private final TaskCompletionHandler<TResult> task = new TaskCompletionHandler<>();

    public LocationTask<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }


    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }


    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }


}
