/*
 * Binder interface with one call that passes an IGmsCallbacks and a GetServiceRequest to ask for a
 * service, and that may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface GmsServiceCallbacks extends IInterface {
    void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
