/*
 * Binder stub base for an orientation listener; its static asInterface turns an IBinder into an
 * OrientationListener, and the protected constructor passes null to BaseBinderStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class OrientationListenerStub extends BaseBinderStub implements OrientationListener {
    public static OrientationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local interface, which is used directly;
        // otherwise calls go through a DeviceOrientationListenerProxy wrapping the binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return localInterface instanceof OrientationListener ? (OrientationListener) localInterface : new DeviceOrientationListenerProxy(iBinder);
    }

    // incoming transactions are not supported
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }

    protected OrientationListenerStub() {
        super(null);
    }
}
