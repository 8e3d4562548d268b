/*
 * Registers geofences through a location client: the constructor keeps a GeofencingRequest and a
 * PendingIntent, and r passes both, plus this operation, to the client's addGeofences.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.GeofencingRequest;

final class AddGeofencesOperation extends LocationApiMethod {
    private final PendingIntent pendingIntent;
    private final GeofencingRequest geofencingRequest;


    AddGeofencesOperation(GeofencingApiImpl api, GoogleApiClient googleApiClient, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.geofencingRequest = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    /**
     * The client passed in must be a LocationApiClient2, or the cast throws ClassCastException.
     */
    @Override
    protected final void r(com.google.android.gms.common.api.a.b client) throws RemoteException {
        ((LocationApiClient2) client).addGeofences(this.geofencingRequest, this.pendingIntent, this);
    }

}
