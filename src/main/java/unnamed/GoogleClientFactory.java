/*
 * Creates API client objects. It casts the untyped options to ClientOptions and passes them, with
 * the context, looper, settings and both callbacks, to a new x38.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;

/**
 * Builder that creates the API client instances.
 */
/*package*/ final class GoogleClientFactory extends a.a_2 {
    GoogleClientFactory() {
    }

    @Override
    public final a.f c(Context context, Looper looper, yu0 clientSettings, Object apiOptions, g71 connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {
        // Options of any other type throw ClassCastException here.
        ClientOptions options = (ClientOptions) apiOptions;
        return new x38(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }
}
