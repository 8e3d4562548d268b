/*
 * Google Play services client that binds to the service named by the descriptor below, starting it
 * through the given action. It turns the binder it gets back into a ClearcutService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ClearcutLoggerClient extends com.google.android.gms.common.internal.c {
    public ClearcutLoggerClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 40, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.clearcut.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder means no connection, so null is returned.
        if (iBinder == null) {
            return null;
        }
        // If the service lives in the same process, the binder returns its local object and that
        // object is used directly. Otherwise calls go through a proxy that marshals them over the
        // binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
        if (queryLocalInterface instanceof ClearcutService) {
            return (ClearcutService) queryLocalInterface;
        }
        return new ClearcutServiceProxy(iBinder);
    }
}
