/*
 * Builds a fresh DthRepositoryFacade on every get call by taking a DthApi from the stored provider
 * and passing it to newInstance. Callers can also use create and newInstance to build the factory
 * or the facade directly.
 */
package unnamed;

public final class DthRepositoryFactory implements Factory<DthRepositoryFacade> {
    private final ValueProvider<DthApi> provider;

    public DthRepositoryFactory(ValueProvider<DthApi> provider) {
        this.provider = provider;
    }

    public static DthRepositoryFactory create(ValueProvider<DthApi> provider) {
        return new DthRepositoryFactory(provider);
    }

    public static DthRepositoryFacade newInstance(DthApi dthApi) {
        return new DthRepositoryFacade(dthApi);
    }

    @Override
    public DthRepositoryFacade get() {
        return newInstance(provider.get());
    }
}
