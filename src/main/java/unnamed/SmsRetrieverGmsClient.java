/*
 * Connects to a Google Play services binder interface and turns the IBinder it receives into a
 * RemoteUpdateService. The other overrides return the interface descriptor, a start action, a
 * fixed integer and the feature list.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverGmsClient extends com.google.android.gms.common.internal.c {
    @Override
    protected final IInterface v(IBinder proxy) {
        // A null binder gives null. A local binder that already implements RemoteUpdateService is
        // returned as is, and any other binder is wrapped in RemoteUpdateServiceProxy.
        if (proxy == null) {
            return null;
        }
        IInterface queryLocalInterface = proxy.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        if (queryLocalInterface instanceof RemoteUpdateService) {
            return (RemoteUpdateService) queryLocalInterface;
        }
        return new RemoteUpdateServiceProxy(proxy);
    }

    public SmsRetrieverGmsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks callbacks, ConnectionFailureListener listener) {
        super(context, looper, 126, clientSettings, callbacks, listener);
    }

    @Override
    protected final String H() {
        // Must equal the descriptor queried in v; if the two differ, the local lookup finds
        // nothing and every binder is proxied.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected final String I() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int n() {
        return 12451000;
    }

    @Override
    public final Feature[] y() {
        return SmsRetrieverFeatures.FEATURES;
    }
}
