/*
 * Binder interface with one call that takes a request string and a StatusCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteUpdateService extends IInterface {
   void onResult(String request, StatusCallback callback) throws RemoteException;
}
