package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface{

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote,String descriptor) {

        this.remote = remote;
        this.descriptor = descriptor;

    }

    /**
     * The interface token goes first so the remote side can check the descriptor.
     */
    protected final Parcel newRequestParcel() {
        Parcel before = Parcel.obtain();
        before.writeInterfaceToken(descriptor);
        return before;
    }

    /**
     * The request is always recycled. The reply is recycled only on an exception, and
     * otherwise the caller owns it and must recycle it.
     */
    protected final Parcel transactAndReadReply(int protocol, Parcel in) throws RemoteException {
        Parcel after=Parcel.obtain();
        try {
            remote.transact(protocol,in,after,0);//to transfers data
            after.readException();//check if the remote throws an exception ad then relay it.
        } catch (RuntimeException | RemoteException e) {
            after.recycle();//send to pool
            throw e;
        } finally {
            in.recycle();//send to pool
        }
        return after;
    }

    /**
     * Both parcels are recycled here, so use this only when the reply carries nothing to read.
     */
    protected final void transactAndRecycle(int protocol, Parcel in) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(protocol,in,reply,0);
            reply.readException();
        } finally {
            in.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
