package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Receives a client's connection events from ClientConnectionCallbacks, with the API and the
 * auto-manage flag on a failure.
 */
public interface ClientConnectionHelper {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onApiConnectionFailed(ConnectionResult result, Api api, boolean autoManage);
}
