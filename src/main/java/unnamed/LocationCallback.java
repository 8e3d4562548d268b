/*
 * Binder callback interface for location availability and location results; both calls may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public interface LocationCallback extends IInterface {
    void onLocationAvailability() throws RemoteException;

    void onLocationResult(zzac result) throws RemoteException;
}
