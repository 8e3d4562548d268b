package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Receives the Task itself rather than just its result.
 */
public interface TaskCompletionListener<TResult> {
    void onComplete(Task<TResult> locationTask);
}
