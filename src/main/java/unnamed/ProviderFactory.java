/*
 * Dependency-injection factory that builds a new KycUseCase on every get call, pulling a fresh
 * KycRemoteSource from the provider each time. create wraps the constructor, and newInstance
 * builds the use case directly.
 */
package unnamed;

public final class ProviderFactory implements Factory<KycUseCase> {
    private final ValueProvider<KycRemoteSource> provider;

    public ProviderFactory(ValueProvider<KycRemoteSource> valueProvider) {
        this.provider = valueProvider;
    }

    public static ProviderFactory create(ValueProvider<KycRemoteSource> valueProvider) {
        return new ProviderFactory(valueProvider);
    }

    public static KycUseCase newInstance(KycRemoteSource kycRemoteSource) {
        return new KycUseCase(kycRemoteSource);
    }

    @Override
    public KycUseCase get() {
        return newInstance(this.provider.get());
    }
}
