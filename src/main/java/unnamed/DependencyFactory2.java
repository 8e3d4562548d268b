/*
 * Builds a FreeAddonUseCase around a CartApiService; each call to get asks the provider again and
 * creates a new use case, while create and newInstance build the factory or the use case directly.
 */
package unnamed;

public final class DependencyFactory2 implements Factory<FreeAddonUseCase> {
    private final ValueProvider<CartApiService> provider;

    public DependencyFactory2(ValueProvider<CartApiService> provider) {
        this.provider = provider;
    }

    public static DependencyFactory2 create(ValueProvider<CartApiService> provider) {
        return new DependencyFactory2(provider);
    }

    public static FreeAddonUseCase newInstance(CartApiService cartApiService) {
        return new FreeAddonUseCase(cartApiService);
    }

    @Override
    public FreeAddonUseCase get() {
        return newInstance(this.provider.get());
    }
}
