package unnamed;

import android.os.Bundle;

// Notifies when a connection is established or suspended
public interface GmsConnectionListener {

    /**
     * Called when the connection is established
     */
    void onConnected(Bundle connectionHint);

    /**
     * Called when the connection is suspended
     */
    void onConnectionSuspended(int cause);

}
