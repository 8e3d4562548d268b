package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * An interface that provides the {@link EncodeStrategy} that should be used for a particular
 * resource, chosen from the given options.
 */
public interface EncodeStrategyProvider<T> extends FileHandler<Resource2<T>> {
    EncodeStrategy getEncodeStrategy(DecodeOptions decodeOptions);
}
