package unnamed;

/**
 * Receives the LocationTask itself rather than just its result.
 */
public interface TaskCompletionListener<TResult> {
    void onComplete(LocationTask<TResult> locationTask);
}
