/*
 * Wraps a binder for the Maps bitmap descriptor factory and passes its fixed interface name to
 * RemoteServiceProxy2.
 */
package unnamed;

import android.os.IBinder;

public final class BitmapDescriptorFactoryProxy extends RemoteServiceProxy2 implements RemoteService
{
    BitmapDescriptorFactoryProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
