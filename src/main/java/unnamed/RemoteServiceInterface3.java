/*
 * Binder interface that returns a version number and an ImageFrame; both calls can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface3 extends IInterface {
    int getInterfaceVersion() throws RemoteException;

    ImageFrame getDelegate() throws RemoteException;
}
