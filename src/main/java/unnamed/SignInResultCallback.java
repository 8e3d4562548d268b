/*
 * Binder interface with one method that delivers a zak result and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInResultCallback extends IInterface {
    void onResult(zak zak) throws RemoteException;
}
