/*
 * A location status call that hands one stored location to the location client.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

final class SetLocationOperation extends LocationStatusCall {
    private final Location location;

    /**
     * Casts the client to LocationApiClient2 and sets the location; a RemoteException from that
     * call propagates before any result is set.
     */
    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        ((LocationApiClient2) client).setLocation(this.location);
        setResult(Status.g);
    }

    SetLocationOperation(ClientContext clientContext, GoogleApiClient googleApiClient, Location location) {
        super(googleApiClient);
        this.location = location;
    }
}
