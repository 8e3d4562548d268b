/*
 * Base Binder that registers itself under a descriptor and routes incoming transactions. Codes
 * above the user range go to Binder's own handling. Any other code first has its interface token
 * checked and then goes to dispatchTransaction, as does any code Binder did not handle.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean onTransact;
        // Codes above the last user call transaction are handled by Binder itself
        if (code > 16777215) {
            onTransact = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws a SecurityException when the parcel carries a different
            // descriptor, so mismatched callers never reach dispatch.
            data.enforceInterface(getInterfaceDescriptor());
            onTransact = false;
        }
        if (onTransact) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
