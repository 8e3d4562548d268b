/*
 * Factory that builds a new HomesCancellationUseCase from the CartApiService its provider returns.
 * newInstance builds one directly from a given service.
 */
package unnamed;

public final class UiProviderFactory implements Factory<HomesCancellationUseCase> {
    private final ValueProvider<CartApiService> provider;

    public UiProviderFactory(ValueProvider<CartApiService> provider) {
        this.provider = provider;
    }

    public static UiProviderFactory create(ValueProvider<CartApiService> provider) {
        return new UiProviderFactory(provider);
    }

    public static HomesCancellationUseCase newInstance(CartApiService cartApiService) {
        return new HomesCancellationUseCase(cartApiService);
    }

    @Override
    public HomesCancellationUseCase get() {
        // The provider is asked again on each get, so each use case receives whatever service the
        // provider returns at that moment.
        return newInstance(provider.get());
    }
}
