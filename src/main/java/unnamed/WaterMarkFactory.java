/*
 * Dagger factory that makes a WaterMarker from a builder supplied by the provider.
 */
package unnamed;

import com.cyvobex.utility.watermark.WaterMarkUtil;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WaterMarkFactory implements Factory<WaterMarker> {
    private final Provider<WaterMarkUtil.Builder> builderProvider;

    public WaterMarkFactory(Provider<WaterMarkUtil.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public WaterMarker get() {
        // Each get() asks the provider for a builder and wraps it in a new WaterMarker, so this
        // factory itself caches nothing.
        return newInstance(builderProvider.get());
    }

    public static WaterMarkFactory create(Provider<WaterMarkUtil.Builder> builderProvider) {
        return new WaterMarkFactory(builderProvider);
    }

    public static WaterMarker newInstance(WaterMarkUtil.Builder builder) {
        return new WaterMarker(builder);
    }
}
