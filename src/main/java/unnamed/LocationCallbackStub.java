/*
 * Receiving side of the com.google.android.gms.location.ILocationCallback binder interface;
 * incoming transactions are decoded and passed to the callback methods that subclasses supply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * otherwise a LocationCallbackProxy that forwards calls across processes.
     */
    public static LocationCallbackInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (localInterface instanceof LocationCallbackInterface) {
            return (LocationCallbackInterface) localInterface;
        }
        return new LocationCallbackProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 carries a LocationResult and code 2 a LocationAvailability; any other code
        // returns false without reading the parcel.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            onLocationAvailability(ParcelReader.createFromParcel(parcel, LocationAvailability.CREATOR));
        } else {
            onLocationResult(ParcelReader.createFromParcel(parcel, LocationResult.CREATOR));
        }
        return true;
    }
}
