/*
 * Factory the Api framework calls to create the connection client; it passes context, looper,
 * settings and both callbacks straight to ApiServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class GoogleApiClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ApiClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Only NoOptions is accepted, and any other options object fails this cast.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new ApiServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
