/*
 * Callback contract for a connection that reports success, suspension or failure.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionListener {

    void onConnected(Bundle extras);

    void onConnectionSuspended(int cause, boolean recreate);

    void onConnectionFailed(ConnectionResult result);
}
