/*
 * Factory that builds a CatalogCartUseCase from a provided CartApiService, for use by the
 * dependency injection graph.
 */
package unnamed;

public final class CatalogPresenter_Factory implements Factory<CatalogCartUseCase> {
    private final ValueProvider<CartApiService> cartApiProvider;

    public CatalogPresenter_Factory(ValueProvider<CartApiService> valueProvider) {
        this.cartApiProvider = valueProvider;
    }

    public static CatalogPresenter_Factory create(ValueProvider<CartApiService> valueProvider) {
        return new CatalogPresenter_Factory(valueProvider);
    }

    public static CatalogCartUseCase newInstance(CartApiService cartApi) {
        return new CatalogCartUseCase(cartApi);
    }

    @Override
    public CatalogCartUseCase get() {
        // Each get asks the provider for the service and returns a new use case instance.
        return newInstance(this.cartApiProvider.get());
    }
}
