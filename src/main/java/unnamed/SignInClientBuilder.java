/*
 * Creates the sign-in client for a Google API connection. The overridden builder method casts the
 * supplied options to SignInOptions, then passes the context, looper, client settings and both
 * connection callbacks into a new sign-in client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a;

final class SignInClientBuilder extends a.a_2 {
    @Override
    public final a.f d(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type fail here with ClassCastException, before any client is built.
        SignInOptions signInOptions = (SignInOptions) options;
        return new com.google.android.gms.signin.internal.a(context, looper, true, clientSettings, com.google.android.gms.signin.internal.a.p0(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
