/*
 * Base for binder client proxies: a call takes a parcel from newInterfaceParcel, which already
 * carries the interface token, fills in its arguments, and hands it to transact, which sends it to
 * the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected AidlProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The caller owns the returned parcel until it is passed to transact, which recycles it even
     * when the call throws, so the parcel must not be touched afterwards.
     */
    protected final Parcel newInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // Sends the given transaction code as a one-way call and recycles the parcel afterwards.
    protected final void transact(int code, Parcel parcel) throws RemoteException {
        try {
            remote.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
