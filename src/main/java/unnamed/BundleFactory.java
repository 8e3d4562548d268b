/*
 * Supplies a RepositoryClient wrapping a ReverificationRepository2 that is taken from the provider
 * on each get call, so every call builds a new client; the static methods let callers create or
 * use it without holding a factory.
 */
package unnamed;

public final class BundleFactory implements Factory<RepositoryClient> {
    private final ValueProvider<ReverificationRepository2> provider;

    public BundleFactory(ValueProvider<ReverificationRepository2> provider) {
        this.provider = provider;
    }

    @Override
    public RepositoryClient get() {
        return provideInstance(this.provider.get());
    }

    public static BundleFactory create(ValueProvider<ReverificationRepository2> provider) {
        return new BundleFactory(provider);
    }

    public static RepositoryClient provideInstance(ReverificationRepository2 repository) {
        return new RepositoryClient(repository);
    }
}
