/*
 * Client builder for the Google sign-in API: it reports the scopes implied by the given sign-in
 * options and creates a SignInClient bound to the given context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.List;

final class SignInClientFactory extends Api.AbstractClientBuilder
{
	@Override
	public final List getImpliedScopes(Object o) {
		final GoogleSignInOptions options = (GoogleSignInOptions)o;
		// Without options no scopes are implied, so an empty list is returned.
		if (options == null) {
			return Collections.emptyList();
		}
		return options.h1();
	}
	
	@Override
	public final Api.Client buildClient(Context context, final Looper looper, final ClientSettings clientSettings, final Object o, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		// The options object is cast unchecked; a value that is not GoogleSignInOptions throws
		// ClassCastException.
		return new SignInClient(context, looper, clientSettings, (GoogleSignInOptions)o, connectionCallbacks, onConnectionFailedListener);
	}
}
