/*
 * Sets up the maps creators once per process. The method is synchronized, and the flag is set only
 * after both creators are installed, so a failed attempt is retried on the next call. It returns 0
 * on success or if setup has already run. If Play Services is unavailable, it returns that
 * exception's error code, and a RemoteException is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import javax.annotation.concurrent.GuardedBy;
import com.google.android.gms.common.internal.Preconditions;

public final class MapsSdkInitializer {
    @GuardedBy("MapsInitializer.class")
    private static boolean initialized = false;

    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        if (initialized) {
            return 0;
        } else {
            IMapCreatorDelegate delegate;
            try {
                // Loading can fail when Play Services is missing; that case is reported through
                // the return value instead of an exception.
                delegate = MapsCreatorLoader.load(context);
            } catch (GooglePlayServicesNotAvailableException e) {
                return e.errorCode;
            }

            try {
                // Both creators must be installed before the flag is set, otherwise a later call
                // would skip the setup.
                StreetViewCreatorHolder.init(delegate.getStreetViewCreator());
                OnceInitializer.initOnce(delegate.getMapCreator());
                initialized = true;
                return 0;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
