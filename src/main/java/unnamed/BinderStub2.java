/*
 * Base for a Binder that is its own interface: the constructor registers this object under the
 * given descriptor, and onTransact sends incoming calls on to handleTransact, which subclasses
 * override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub2 extends Binder implements IInterface {
    protected BinderStub2(final String interfaceDescriptor) {
        this.attachInterface((IInterface)this, interfaceDescriptor);
    }
    
    protected boolean handleTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        throw null;
    }
    
    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // 16777215 equals IBinder.LAST_CALL_TRANSACTION. Codes above it go to Binder's built-in
        // handling first and reach handleTransact unchecked only if that returns false; lower
        // codes must carry this descriptor.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransact(code, data, reply, flags);
    }
}
