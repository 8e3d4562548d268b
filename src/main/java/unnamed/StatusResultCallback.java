package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Passes each received Status on to the held TaskCompletionSource.
 */
final class StatusResultCallback extends StatusCallbackStub {
    private final TaskCompletionSource callback;

    StatusResultCallback(CallbackOwner owner, TaskCompletionSource callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        StatusTaskUtil.completeWithStatus(status, this.callback);
    }
}
