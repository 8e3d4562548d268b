/*
 * Wraps an IBinder as a client-side proxy. Subclasses build a request with newRequestParcel, which
 * writes the interface token first, then send it through transactForReply or transactVoid. Both
 * helpers make a synchronous call with flags 0 and rethrow any exception the remote side wrote
 * into the reply. Both also recycle the request parcel themselves, so callers must not reuse or
 * recycle it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder impl, String descriptor) {
        binder = impl;
        this.descriptor = descriptor;
    }

    /**
     * The token goes in before any argument so the receiving side can check the descriptor before
     * it reads the rest.
     */
    protected final android.os.Parcel newRequestParcel() {
        android.os.Parcel _data = android.os.Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        return _data;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Transacts with {@link #binder} and returns the reply parcel; {@code data} is always recycled.
     */
    protected final android.os.Parcel transactForReply(int code,
                                                       android.os.Parcel data) throws RemoteException {
        Parcel reply = android.os.Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException ex) {
            // On failure the reply is recycled here, so callers own a reply only when one is
            // returned.
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        // The caller must recycle the returned reply once it has read it.
        return reply;
    }

    /**
     * Transacts without returning a reply, recycling {@code data} and the reply in the end.
     */
    protected final void transactVoid(int code, android.os.Parcel data) throws RemoteException {
        Parcel reply = android.os.Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
