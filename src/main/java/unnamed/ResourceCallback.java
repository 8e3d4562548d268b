/*
 * Callback that receives either a loaded Glide resource together with where it came from, or the
 * failure of the load.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceCallback {
    void onResourceReady(Resource2<?> resource, DataSource dataSource);

    void onLoadFailed(GlideException e);
}
