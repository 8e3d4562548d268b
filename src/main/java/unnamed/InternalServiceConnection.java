package unnamed;

import android.content.ServiceConnection;

/**
 * A service connection that the binding machinery makes for itself; ServiceBinder does not track
 * such connections in its map.
 */
interface InternalServiceConnection extends ServiceConnection {
}
