/*
 * Binder interface: get an id string and request an enabled state, returning a boolean.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    String getId() throws RemoteException;

    boolean requestEnabled(boolean enabled) throws RemoteException;
}
