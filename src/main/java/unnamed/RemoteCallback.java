/*
 * Binder interface that delivers a ServiceRequest result and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
  public void notifyResult(ServiceRequest serviceRequest) throws RemoteException;
}
