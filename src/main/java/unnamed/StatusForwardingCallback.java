/*
 * Forwards each Status given to onStatus to the StatusResultCallback set at construction; all
 * other behaviour comes from UnsupportedSignInCallback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusForwardingCallback extends UnsupportedSignInCallback {
    private final StatusResultCallback callback;

    StatusForwardingCallback(StatusResultCallback statusResultCallback) {
        this.callback = statusResultCallback;
    }

    @Override
    public final void onStatus(Status status) throws RemoteException {
        this.callback.onResult(status);
    }
}
