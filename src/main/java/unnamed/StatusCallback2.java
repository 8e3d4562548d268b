/*
 * Wraps an integer status code in a Play services Status and passes it to the stored callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusCallback2 extends DefaultScreen {
    private final PendingResultCallback callback;

    public StatusCallback2(PendingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusResult(int statusCode) throws RemoteException {
        this.callback.setResult(new Status(statusCode));
    }
}
