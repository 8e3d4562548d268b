/*
 * Google API call that starts location updates. execute receives the API client and casts it to
 * the location client. It then asks that client to deliver updates for the stored request to the
 * stored listener on a resolved looper. The call's status comes back through a callback bound to
 * this operation.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;

final class LocationUpdatesOperation2 extends LocationStatusCall {
    private final LocationRequest locationRequest;
    private final LocationCallbackBase listener;
    private final Looper looper;

    @Override
    protected final void execute(com.google.android.gms.common.api.a.b anyClient) throws RemoteException {
        // The cast throws ClassCastException if the client handed in is any other implementation.
        LocationApiClient2 clientImpl = (LocationApiClient2) anyClient;
        StatusResultCallback3 notifier = new StatusResultCallback3(this);
        // The listener is wrapped in a holder bound to the resolved looper and tagged with the
        // callback class's simple name; the status callback gets this operation so the outcome
        // reaches it.
        clientImpl.requestLocationUpdates(zzbc.O0(this.locationRequest), ListenerHolders.createListenerHolder(this.listener, LooperUtils.resolveLooper(this.looper), LocationCallbackBase.class.getSimpleName()), notifier);
    }

    LocationUpdatesOperation2(ClientContext clientContext, GoogleApiClient client, LocationRequest request, LocationCallbackBase listener, Looper looper) {
        super(client);
        this.locationRequest = request;
        this.listener = listener;
        this.looper = looper;
    }
}
