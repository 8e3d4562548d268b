/*
 * Wraps a given result or Status in a pending-result object created for the GoogleApiClient and
 * hands the value to it before returning. Both methods first reject a null value through
 * Preconditions3.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultUtils {
    public static <R extends TaskResult> PendingResultHandle<R> immediateSuccessResult(R result, GoogleApiClient googleApiClient) {
        Preconditions3.checkNotNull(result, "Result must not be null");
        Preconditions3.checkArgument(!result.getStatus().t1(), "Status code must not be SUCCESS");
        BasePendingResult pendingResult = new PresetPendingResult<>(googleApiClient, result);
        pendingResult.a(result);
        return pendingResult;
    }

    public static PendingResultHandle<Status> immediateFailedResult(Status status, GoogleApiClient googleApiClient) {
        Preconditions3.checkNotNull(status, "Result must not be null");
        // StatusPendingResult receives only the client; the status itself is supplied on the next
        // line.
        BasePendingResult<Status> pendingResult = new StatusPendingResult(googleApiClient);
        pendingResult.a(status);
        return pendingResult;
    }
}
