package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteProxy2 implements ObjectWrapper {
    ObjectWrapperProxy(IBinder binder) {
        // Binder proxy bound to the IObjectWrapper interface descriptor.
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
