/*
 * Wraps an IBinder as a proxy bound to the remote IDeviceOrientationListener interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends RemoteServiceProxy2 implements RemoteService {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

}
