package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Turns a result of one task into a follow-up {@link Task}.
 */
public abstract class ResultTransform<R extends Result, S extends Result> {
    /**
     * Creates the follow-up task for the given result.
     */
    public abstract PendingResult<S> createNext(R r);

    // Returns the status unchanged unless overridden
    public Status transformStatus(Status status) {
        return status;
    }
}
