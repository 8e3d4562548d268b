/*
 * Binder proxy for the IObjectWrapper interface, which passes that interface's descriptor name to
 * the remote proxy base.
 */
package unnamed;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends RemoteProxy2 implements IObjectWrapper {
    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
