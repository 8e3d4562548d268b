package unnamed;

import com.cyvobex.utility.watermark.WaterMarkUtil;

public final class WaterMarkFactory implements rl2<WaterMarker> {
    private final rk5<WaterMarkUtil.Builder> builderProvider;

    public WaterMarkFactory(rk5<WaterMarkUtil.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public WaterMarker get() {
        return newInstance(builderProvider.get());
    }

    public static WaterMarkFactory create(rk5<WaterMarkUtil.Builder> builderProvider) {
        return new WaterMarkFactory(builderProvider);
    }

    /**
     * Lets callers build a WaterMarker directly from a builder, without a provider.
     */
    public static WaterMarker newInstance(WaterMarkUtil.Builder builder) {
        return new WaterMarker(builder);
    }
}
