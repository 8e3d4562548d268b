/*
 * Converts a Glide Resource of one type into another, given the decode Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface TransformFunction<Z, R> {
    Resource<R> transform(Resource<Z> resource2, Options decodeOptions);
}
