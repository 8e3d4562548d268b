package unnamed;

import android.os.Bundle;
import android.os.IBinder;

final class BundleBinderHelper
{
    public static final BundleBinderHelper instance;
    
    static {
        instance = new BundleBinderHelper();
    }
    
    private BundleBinderHelper() {
    }
    
    /**
     * Only bundle and key go through ou3.g; binder is handed to putBinder as given.
     */
    public static final void putBinder(final Bundle bundle, final String key, final IBinder binder) {
        ou3.g((Object)bundle, "bundle");
        ou3.g((Object)key, "key");
        bundle.putBinder(key, binder);
    }
}
