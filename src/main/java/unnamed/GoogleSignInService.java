/*
 * Binder interface for a sign-in service; initialize hands over the callbacks and sign-in options,
 * and, as a remote call, it can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface GoogleSignInService extends IInterface {
    void initialize(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException;
}
