/*
 * Factory that builds a CartUseCase around a CartApiService, reading the service from its provider
 * at each get call.
 */
package unnamed;

public final class CartUseCaseFactory implements Factory<CartUseCase> {
    private final ValueProvider<CartApiService> mCartServiceProvider;

    public CartUseCaseFactory(ValueProvider<CartApiService> valueProvider) {
        this.mCartServiceProvider = valueProvider;
    }

    public static CartUseCaseFactory create(ValueProvider<CartApiService> valueProvider) {
        return new CartUseCaseFactory(valueProvider);
    }

    public static CartUseCase newInstance(CartApiService cartApiService) {
        return new CartUseCase(cartApiService);
    }

    @Override
    public CartUseCase get() {
        // No caching: every get asks the provider again and returns a new CartUseCase.
        return newInstance(this.mCartServiceProvider.get());
    }
}
