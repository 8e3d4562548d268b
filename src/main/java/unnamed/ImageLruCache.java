/*
 * Cache of resources, bounded by the resources' own reported sizes, that shrinks in response to
 * status levels. Each removed resource is handed to an optional callback.
 */
package unnamed;

import android.annotation.SuppressLint;

public class ImageLruCache extends SizeBoundedCache<CacheKey2, Resource2<?>> implements ListAdapterController {
    private ListAdapterController.ResultCallback listener;

    @Override // unnamed.ListAdapterController
    @SuppressLint({"InlinedApi"})
    public void onPosition(int status) {
        // Levels of 40 and above call onReset. Levels from 20 to 39, or exactly 15, trim to half
        // the maximum, so a 100 MB limit keeps 50 MB. All other levels leave the cache unchanged.
        if (status >= 40) {
            onReset();
        } else if (status >= 20 || status == 15) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override // unnamed.SizeBoundedCache
    protected int sizeOf(Resource2<?> value) {
        // A null value falls back to the base class's size rule.
        return value == null ? super.sizeOf(null) : value.getSize();
    }

    @Override // unnamed.SizeBoundedCache
    protected void entryRemoved(CacheKey2 key, Resource2<?> oldValue) {
        ListAdapterController.ResultCallback resultCallback = this.listener;
        // Without a callback or a removed value there is nothing to report, so the removal is
        // silent.
        if (resultCallback == null || oldValue == null) {
            return;
        }
        resultCallback.onResult(oldValue);
    }

    public ImageLruCache(long sizeInBytes) {
        super(sizeInBytes);
    }

    @Override // unnamed.ListAdapterController
    public void setCallback(ListAdapterController.ResultCallback callback) {
        this.listener = callback;
    }
}
