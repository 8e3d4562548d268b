/*
 * Wraps a binder with the flag provider interface name for RemoteServiceProxy2.
 */
package unnamed;

import android.os.IBinder;

public final class FlagProviderProxy extends RemoteServiceProxy2 implements RemoteService
{
    FlagProviderProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
