/*
 * Builds the client for a Google Play services API: buildClient hands every argument to a new
 * ServiceClient unchanged, except the options, which it casts to ServiceClientOptions.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ApiClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                        Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                        GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A null options object passes the cast; options of any other type throw
        // ClassCastException here.
        return new ServiceClient(context, looper, clientSettings, (ServiceClientOptions) apiOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
