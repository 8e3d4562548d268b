/*
 * Unmarshals binder transactions sent under the IGmsCallbacks descriptor and forwards codes 1, 2
 * and 3 to the matching callback of GmsCallbacks. Each handled code reads its arguments, checks
 * the parcel for leftover data, calls the callback, then writes a no-exception reply and returns
 * true. Any other code returns false and writes no reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzj;

/**
 * Binder stub that dispatches incoming IGmsCallbacks transactions.
 */
public abstract class GmsCallbacksStub extends SafeParcelStub implements GmsCallbacks {

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean handleTransaction(final int code, final Parcel data, final Parcel out,
                                       final int flag) throws RemoteException {
        switch (code) {
            case 1:
                // Reads must follow the sender's write order exactly: an int, a strong binder,
                // then a typed Bundle.
                final int i = data.readInt();
                final IBinder iBinder = data.readStrongBinder();
                final Bundle bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                // Runs after the last read, so a parcel carrying extra data is checked before the
                // callback gets its arguments.
                ParcelUtils.enforceNoDataAvail(data);
                onPostInitComplete(i, iBinder, bundle);
                break;

            case 2:
                final int i2 = data.readInt();
                final Bundle bundle2 = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onAccountValidationComplete(i2, bundle2);
                break;

            case 3:
                final int i3 = data.readInt();
                final IBinder iBinder2 = data.readStrongBinder();
                final zzj connectionInfo = (zzj) ParcelUtils.readTypedObject(data, zzj.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onPostInitCompleteWithConnectionInfo(i3, iBinder2, connectionInfo);
                break;

            default:
                return false;
        }

        out.writeNoException();
        return true;
    }
}
