/*
 * Creates a ResourceCallback for a Glide data source, given whether an alternate cache key was
 * used.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceCallbackFactory<R> {

    ResourceCallback<R> createResource(DataSource dataSource,
                                       boolean isLoadedFromAlternateCacheKey);
}
