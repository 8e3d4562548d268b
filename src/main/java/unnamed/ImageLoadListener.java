/*
 * Callback pair matching Glide's load-failed and resource-ready hooks, but typed against
 * ImageTarget instead of Glide's own Target.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener<T> {

    boolean onLoadFailed(GlideException e, Object model, ImageTarget<T> target, boolean isFirstResource);
    boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource, boolean isFirstResource);
}
