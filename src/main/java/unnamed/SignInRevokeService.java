/*
 * Carries out two Binder requests, revoking sign-in access and clearing the default account, each
 * only after the calling UID passes a check. Both public methods call enforceGooglePlayCaller
 * first, so a rejected caller gets a SecurityException before anything changes.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.d;

public final class SignInRevokeService extends RevokeServiceStub {
    private final Context context;

    public SignInRevokeService(Context context) {
        this.context = context;
    }

    /**
     * Throws SecurityException, with the calling UID in the message, whenever d.h returns false
     * for that UID.
     */
    private final void enforceGooglePlayCaller() {
        if (!d.h(context, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            throw new SecurityException(new StringBuilder(52).append("Calling UID ").append(callingUid).append(" is not Google Play services.").toString());
        }
    }

    @Override
    public final void revokeAccess() {
        enforceGooglePlayCaller();
        SignInClients.getClient(context).revokeAccess();
    }

    @Override
    public final void clearDefaultAccount() {
        enforceGooglePlayCaller();
        SignInAccountStore instance = SignInAccountStore.getInstance(context);
        GoogleSignInAccount lastSignedInAccount = instance.getLastSignedInAccount();
        GoogleSignInOptions options = GoogleSignInOptions.l;
        // When an account is signed in, the options held in the store replace the
        // GoogleSignInOptions.l default.
        if (lastSignedInAccount != null) {
            options = instance.getSignInOptions();
        }
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(SignInApis.API, options).build();
        try {
            // blockingConnect blocks this thread. The sign-out or reset runs only if t1() on the
            // result is true, and the disconnect in finally runs on every path, including
            // exceptions.
            if (googleApiClient.blockingConnect().t1()) {
                if (lastSignedInAccount != null) {
                    SignInApis.SIGN_IN_API.signOut(googleApiClient);
                } else {
                    googleApiClient.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            googleApiClient.disconnect();
        }
    }
}
