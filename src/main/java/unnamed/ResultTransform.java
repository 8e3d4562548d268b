package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns a result of one task into a follow-up {@link Task}.
 */
public abstract class ResultTransform<R extends TaskResult, S extends TaskResult> {
    /**
     * Creates the follow-up task for the given result.
     */
    public abstract Task<S> createNext(R r);

    // Returns the status unchanged unless overridden
    public Status transformStatus(Status status) {
        return status;
    }
}
