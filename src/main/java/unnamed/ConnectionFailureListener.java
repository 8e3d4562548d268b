package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives a ConnectionResult describing why the connection attempt failed.
 */
public interface ConnectionFailureListener {

    /**
     * Called when there was an error connecting the client to the service.
     */
    void onConnectionFailed(ConnectionResult result);
}
