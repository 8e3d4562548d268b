/*
 * Binder callback that completes a TaskCompletionSource from a returned Status. onResult passes
 * both to TaskUtil.setResultOrApiException, which chooses the outcome.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusResultCallback extends IStatusCallback.Stub {
    private final TaskCompletionSource callback;

    StatusResultCallback(CallbackOwner owner, TaskCompletionSource callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.callback);
    }
}
