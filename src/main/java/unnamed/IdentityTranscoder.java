package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * The transcoder that TranscoderRegistry hands out when no conversion is needed: it returns the
 * resource it is given, unchanged. One shared instance serves every type.
 */
final class IdentityTranscoder<Z> implements TransformFunction<Z, Z> {
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    static <Z> TransformFunction<Z, Z> get() {
        return (TransformFunction<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transform(Resource<Z> resource, Options options) {
        return resource;
    }
}
