package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for Binder client proxies. Every request parcel starts with the descriptor as interface
 * token, so the receiving side can match the interface.
 */
public class RemoteServiceProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    /**
     * Helper to create a parcel to invoke a transactions with the correct interface name applied.
     */
    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Helper for transactions that return a reply.
     */
    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        // The caller owns the returned reply and must recycle it. The request parcel is always
        // recycled here and must not be reused.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception written into the reply by the remote side.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Helper for transactions that require non-null parcels on reply.
     */
    protected final void transactAndCheck(int code, Parcel data) throws RemoteException {
        // The reply is read only to surface a remote exception, then recycled.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        }
        finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Helper for transactions that neither expect nor allow any reply
     */
    protected final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            // One-way calls return without waiting, so no reply parcel is passed.
            remote.transact(code, data, null /* reply */, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
