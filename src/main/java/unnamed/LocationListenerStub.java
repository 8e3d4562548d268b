/*
 * Binder stub for the location listener: incoming transaction code 1 is read as a Location and
 * passed to onLocationChanged, while asInterface turns a raw IBinder into an ILocationListener.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationListenerStub extends BaseStub implements ILocationListener {
    public static ILocationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        // A binder from the same process yields its local object, skipping the proxy and
        // parceling.
        if (queryLocalInterface instanceof ILocationListener) {
            return (ILocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false, so they are left unhandled by this stub.
        if (code != 1) {
            return false;
        }
        onLocationChanged(ParcelUtils.createParcelable(data, Location.CREATOR));
        return true;
    }
}
