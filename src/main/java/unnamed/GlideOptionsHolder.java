/*
 * Keeps a Handler bound to the main looper, created at construction, together with the pool, cache
 * and Glide DecodeFormat it is given; all four are final.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

public final class GlideOptionsHolder {
    private final Handler mainHandler;
    private final ListAdapterController pool;
    private final vw cache;
    private final DecodeFormat decodeFormat;

    public GlideOptionsHolder(ListAdapterController pool, vw cache, DecodeFormat decodeFormat) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.pool = pool;
        this.cache = cache;
        this.decodeFormat = decodeFormat;
    }
}
