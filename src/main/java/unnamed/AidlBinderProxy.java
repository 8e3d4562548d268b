/*
 * Base for binder proxies. A subclass gets a request parcel already headed with the interface
 * descriptor from newParcelWithToken, writes its arguments, then passes it to transactForReply,
 * which sends it over the held binder and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AidlBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel newParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The request parcel is recycled in every case. On success the caller owns the returned reply
     * and must recycle it. If the transaction or readException throws, the reply is recycled here
     * before the exception is rethrown. Flag 0 makes this a two-way call that waits for the reply.
     */
    protected final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException ex) {
            reply.recycle();
            throw ex;
        } finally {
            parcel.recycle();
        }
    }
}
