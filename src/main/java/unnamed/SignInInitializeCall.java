/*
 * A one-shot Google API call that, run against its connected client, asks the sign-in service to
 * initialize with the client's sign-in options. The result is reported through a
 * StatusResultCallback2 bound to this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

final class SignInInitializeCall extends BaseGoogleApiCall {
    SignInInitializeCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // Assumes the client this call runs against is a SignInServiceClient.
        SignInServiceClient signInClient = (SignInServiceClient) anyClient;
        ((GoogleSignInService) signInClient.getService()).initialize(new StatusResultCallback2(this), signInClient.getSignInOptions());
    }

    @Override
    protected final TaskResult createFailedResult(Status status) {
        // On failure, the Status itself serves as the result.
        return status;
    }
}
