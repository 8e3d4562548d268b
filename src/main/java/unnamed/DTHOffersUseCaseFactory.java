/*
 * Builds a new DTHOffersUseCase on each get call, taking a CartApiService from the stored provider
 * at that moment; create only wraps the provider.
 */
package unnamed;

public final class DTHOffersUseCaseFactory implements Factory<DTHOffersUseCase> {
    private final ValueProvider<CartApiService> provider;

    public DTHOffersUseCaseFactory(ValueProvider<CartApiService> provider) {
        this.provider = provider;
    }

    public static DTHOffersUseCaseFactory create(ValueProvider<CartApiService> provider) {
        return new DTHOffersUseCaseFactory(provider);
    }

    public static DTHOffersUseCase newInstance(CartApiService cartApiService) {
        return new DTHOffersUseCase(cartApiService);
    }

    @Override
    public DTHOffersUseCase get() {
        return newInstance(this.provider.get());
    }
}
