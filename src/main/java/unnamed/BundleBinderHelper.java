package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

final class BundleBinderHelper
{
    public static final BundleBinderHelper instance;
    
    static {
        instance = new BundleBinderHelper();
    }
    
    private BundleBinderHelper() {
    }
    
    /**
     * Only bundle and key go through Intrinsics.checkNotNullParameter; binder is handed to putBinder as given.
     */
    public static final void putBinder(final Bundle bundle, final String key, final IBinder binder) {
        Intrinsics.checkNotNullParameter((Object)bundle, "bundle");
        Intrinsics.checkNotNullParameter((Object)key, "key");
        bundle.putBinder(key, binder);
    }
}
