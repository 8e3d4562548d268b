/*
 * Receiving side of a binder interface for sign-in callbacks. It decodes each incoming transaction
 * by its code and forwards the parcel contents to the abstract callback methods a subclass
 * implements.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

    public SignInCallbacksStub() {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 101:
                // Code 101 reads the account first and then the status, in the order the sender
                // wrote them.
                onSignInResult(ParcelUtils.createParcelable(parcel, GoogleSignInAccount.CREATOR), ParcelUtils.createParcelable(parcel, Status.CREATOR));
                break;
            case 102:
                onSignOutResult(ParcelUtils.createParcelable(parcel, Status.CREATOR));
                break;
            case 103:
                onRevokeAccessResult(ParcelUtils.createParcelable(parcel, Status.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        // Marks the reply as successful after a handled callback.
        parcel2.writeNoException();
        return true;
    }
}
