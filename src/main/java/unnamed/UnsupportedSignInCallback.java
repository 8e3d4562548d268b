/*
 * Sign-in callback stub whose status and sign-in handlers both throw
 * UnsupportedOperationException, so any delivered callback fails at once instead of being ignored.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Sign-in callbacks that reject every call.
 */
public class UnsupportedSignInCallback extends SignInCallbacksStub {
  @Override public void onStatus(Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSignIn(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }
}
