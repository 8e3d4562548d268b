/*
 * Declares what a connection to Google Play services APIs must offer: connect, disconnect and a
 * connected check, and callbacks for a connection, a suspension and a failed API with its
 * ConnectionResult. Two further methods each take an ApiMethodImpl and return one.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
    void connect();

    boolean isConnected();

    void onConnected(Bundle params0);

    void onConnectionSuspended(int params0);

    void onApiFailed(ConnectionResult params0, com.google.android.gms.common.api.Api params1, boolean b);

    void disconnect();

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl addApiClient(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl params0);

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl executeTask(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl params0);
}
