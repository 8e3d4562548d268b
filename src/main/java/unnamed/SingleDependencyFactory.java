/*
 * Builds a new KycRemoteRepository on each get from the value that the provider returns at that
 * moment. The static newInstance builds one directly from a given source.
 */
package unnamed;

public final class SingleDependencyFactory implements Factory<KycRemoteRepository> {
    private final ValueProvider<KycRemoteSource> provider;

    public SingleDependencyFactory(ValueProvider<KycRemoteSource> provider) {
        this.provider = provider;
    }

    public static SingleDependencyFactory create(ValueProvider<KycRemoteSource> provider) {
        return new SingleDependencyFactory(provider);
    }

    public static KycRemoteRepository newInstance(KycRemoteSource kycRemoteSource) {
        return new KycRemoteRepository(kycRemoteSource);
    }

    @Override
    public KycRemoteRepository get() {
        return newInstance(this.provider.get());
    }
}
