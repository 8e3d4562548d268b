package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Binder interface; getService can fail with RemoteException.
 */
public interface GmsServiceCallbacks extends IInterface {
    void getService(GmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
