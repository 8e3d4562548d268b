/*
 * Receives binder transactions for a fused location callback and routes them to the
 * LocationCallback methods. Code 1 carries a parcelable read with zzac.CREATOR and goes to
 * onLocationResult. Code 2 goes to onLocationAvailability. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public abstract class FusedLocationCallbackStub extends BinderStub implements LocationCallback {

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onLocationAvailability();
        } else {
            onLocationResult(ParcelReader.readParcelable(data, zzac.CREATOR));
        }
        return true;
    }

    public FusedLocationCallbackStub() {
        // The interface descriptor this stub registers with BinderStub.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

}
