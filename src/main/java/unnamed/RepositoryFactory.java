/*
 * Factory for DthChannelsUseCase: get pulls a CartApiService from the provider and builds a new
 * use case on every call, so no instance is cached or shared.
 */
package unnamed;

public final class RepositoryFactory implements Factory<DthChannelsUseCase>
{
    private final ValueProvider<CartApiService> provider;

    public RepositoryFactory(final ValueProvider<CartApiService> provider)
    {
        this.provider = provider;
    }

    public static RepositoryFactory create(final ValueProvider<CartApiService> provider)
    {
        return new RepositoryFactory(provider);
    }

    public static DthChannelsUseCase newInstance(final CartApiService cartApiService)
    {
        return new DthChannelsUseCase(cartApiService);
    }

    public DthChannelsUseCase get() {
        return newInstance(this.provider.get());
    }
}
