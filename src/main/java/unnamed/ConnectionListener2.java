/*
 * Callback for connection outcomes: connected with a Bundle, failed with a ConnectionResult, or
 * suspended with an int cause.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener2 {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void onConnectionSuspended(int cause);
}
