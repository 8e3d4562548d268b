package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface that provides the {@link EncodeStrategy} that should be used for a particular
 * resource, chosen from the given options.
 */
public interface EncodeStrategyProvider<T> extends FileHandler<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options decodeOptions);
}
