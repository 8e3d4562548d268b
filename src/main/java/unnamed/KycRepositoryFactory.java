/*
 * Creates a new KycRepository on every get(), using a KycRemoteSource taken from the provider at
 * that moment. create builds the factory, and newInstance builds the repository when a source is
 * already in hand.
 */
package unnamed;

public final class KycRepositoryFactory implements ComponentFactory<KycRepository> {
    private final InstanceProvider<KycRemoteSource> kycRemoteSourceProvider;

    public KycRepositoryFactory(InstanceProvider<KycRemoteSource> kycRemoteSourceProvider) {
        this.kycRemoteSourceProvider = kycRemoteSourceProvider;
    }

    public static KycRepositoryFactory create(InstanceProvider<KycRemoteSource> kycRemoteSourceProvider) {
        return new KycRepositoryFactory(kycRemoteSourceProvider);
    }

    public static KycRepository newInstance(KycRemoteSource kycRemoteSource) {
        return new KycRepository(kycRemoteSource);
    }

    @Override
    public KycRepository get() {
        return newInstance(this.kycRemoteSourceProvider.get());
    }
}
