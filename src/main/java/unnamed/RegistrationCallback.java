/*
 * Remote call that registers a connection-failed listener under a key on the connected service,
 * passing the callback and the task completion source on to the listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.b;

final class RegistrationCallback implements RemoteCall {

    private final ResultCallback callback;

    private final String key;

    @Override
    public final void accept(Object obj, Object taskSource) throws RemoteException {
        // obj must be a ServiceClient, taskSource a TaskCompletionSource, and the result of G() a
        // RemoteUpdateService; otherwise the casts throw ClassCastException.
        ResultCallback hub = this.callback;
        String signature = this.key;
        b service = (ServiceClient) obj;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        RemoteUpdateService connectService = (RemoteUpdateService) service.G();
        connectService.registerConnectionFailedListener(signature, new StatusResultCallback(hub, source));
    }

    RegistrationCallback(ResultCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }
}
