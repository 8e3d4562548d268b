/*
 * Server side of a Binder interface: asInterface chooses a local or proxied implementation, and
 * dispatchTransaction answers two transaction codes using the subclass's getDelegate and
 * getInterfaceVersion.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends SafeParcelStub implements RemoteServiceInterface3 {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static RemoteServiceInterface3 asInterface(IBinder iBinder) {
        // Returns the object itself when the binder lives in this process and implements the
        // interface; otherwise it wraps the binder in CertDataProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof RemoteServiceInterface3) {
            return (RemoteServiceInterface3) queryLocalInterface;
        }
        return new CertDataProxy(iBinder);
    }

    /**
     * Each handled code writes the no-exception header before its payload. Any code other than 1
     * or 2 returns false, and the request parcel is never read.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ImageFrame delegate = getDelegate();
            reply.writeNoException();
            ParcelUtils.writeStrongBinder(reply, delegate);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            int interfaceVersion = getInterfaceVersion();
            reply.writeNoException();
            reply.writeInt(interfaceVersion);
            return true;
        }
    }
}
