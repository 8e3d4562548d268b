/*
 * A Glide transformation that returns the resource unchanged, shared as one instance that keeps no
 * state.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    private static final Transformation<?> EMPTY_INSTANCE = new IdentityTransformation();

    /**
     * Writes nothing to the digest, so it adds nothing to the cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    private IdentityTransformation() {
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int i, int i2) {
        return resource;
    }

    public static <T> IdentityTransformation<T> getInstance() {
        // One instance serves every T, because transform only returns its input.
        return (IdentityTransformation<T>) EMPTY_INSTANCE;
    }
}
