/*
 * Callback pair reporting either an authorized account accessor with its accepted scopes, or a
 * connection failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ClientCallbacks {
    void onAuthorized(IAccountAccessor accountTransferResult, Set acceptedScopes);

    void onConnectionFailed(ConnectionResult result);
}
