/*
 * Decodes incoming binder calls for the common callbacks interface: transaction code 1 carries a
 * single int, which is passed to onResult once the parcel is confirmed fully read.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends BinderStub2 implements CommonCallbacks {
    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    @Override
    protected final boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // Any other code is reported as unhandled by returning false.
            return false;
        }
        int readInt = data.readInt();
        ParcelChecks.checkFullyRead(data);
        onResult(readInt);
        return true;
    }
}
