/*
 * Location-update request run against a client: execute casts the client to LocationApiClient2,
 * wraps the listener in a holder bound to a resolved looper, and reports the status through a
 * callback built on this operation.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

final class LocationUpdatesOperation extends LocationStatusCall {
    private final LocationListener2 callback;
    private final Looper looper;
    private final LocationRequest request;

    LocationUpdatesOperation(ClientContext clientContext, GoogleApiClient googleApiClient,
                             LocationRequest locationRequest, LocationListener2 locationListener,
                             Looper looper) {
        super(googleApiClient);
        request = locationRequest;
        callback = locationListener;
        this.looper = looper;
    }

    @Override
    protected final void execute(com.google.android.gms.common.api.a.b anyClient)
            throws RemoteException {

        // Any other client type fails here with a ClassCastException.
        LocationApiClient2 client = (LocationApiClient2) anyClient;
        StatusResultCallback3 callback3 = new StatusResultCallback3(this);
        // The listener type's simple name serves as the holder's tag.
        client.requestLocationUpdates(request, ListenerHolders.createListenerHolder(this.callback,
                LooperUtils.resolveLooper(this.looper), LocationListener2.class.
                getSimpleName()), callback3);
    }
}
