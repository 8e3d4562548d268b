/*
 * Wraps an IBinder as a proxy bound to the remote ITileProviderDelegate interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class TileProviderProxy extends RemoteServiceProxy2 implements RemoteService {
    TileProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

}
