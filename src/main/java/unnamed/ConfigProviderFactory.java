/*
 * Provider-style factory that builds a new KycSubmitOrderBuilder on each get, taking the
 * KycRemoteSource from the held provider at that moment; newInstance builds one directly from a
 * given source.
 */
package unnamed;

public final class ConfigProviderFactory implements Factory<KycSubmitOrderBuilder> {
    private final ValueProvider<KycRemoteSource> configProvider;

    public ConfigProviderFactory(ValueProvider<KycRemoteSource> configProvider) {
        this.configProvider = configProvider;
    }

    public static ConfigProviderFactory create(ValueProvider<KycRemoteSource> configProvider) {
        return new ConfigProviderFactory(configProvider);
    }

    public static KycSubmitOrderBuilder newInstance(KycRemoteSource remoteSource) {
        return new KycSubmitOrderBuilder(remoteSource);
    }

    @Override
    public KycSubmitOrderBuilder get() {
        return newInstance(configProvider.get());
    }
}
