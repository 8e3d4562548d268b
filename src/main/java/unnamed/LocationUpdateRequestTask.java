/*
 * Carries one LocationRequest and one PendingIntent so that a later execution can register them
 * with the location client. When the superclass runs doExecute, both are passed to
 * LocationApiClient2.requestLocationUpdates along with a StatusResultCallback3 built around this
 * task.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

final class LocationUpdateRequestTask extends LocationStatusCall {
    private final LocationRequest request;
    private final PendingIntent intent;

    /**
     * The client handed in must be a LocationApiClient2; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        ((LocationApiClient2) client).requestLocationUpdates(this.request, this.intent, new StatusResultCallback3(this));
    }

    /**
     * Only the GoogleApiClient goes to the superclass; the request and intent are kept for
     * doExecute.
     */
    LocationUpdateRequestTask(ClientContext clientContext, GoogleApiClient googleApiClient, LocationRequest locationRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.request = locationRequest;
        this.intent = pendingIntent;
    }
}
