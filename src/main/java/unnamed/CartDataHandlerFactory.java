/*
 * Builds a CartDataHandler around AgentCartData from a ValueProvider. get() asks the provider
 * again on each call, so every call wraps the provider's current data in a new handler.
 */
package unnamed;

public final class CartDataHandlerFactory implements ProviderFactory<CartDataHandler> {
    private final ValueProvider<AgentCartData> provider;

    public CartDataHandlerFactory(ValueProvider<AgentCartData> provider) {
        this.provider = provider;
    }

    @Override
    public CartDataHandler get() {
        return newInstance(provider.get());
    }

    public static CartDataHandlerFactory create(ValueProvider<AgentCartData> provider) {
        return new CartDataHandlerFactory(provider);
    }

    /**
     * Builds a handler straight from given cart data, without going through a provider.
     */
    public static CartDataHandler newInstance(AgentCartData mCartData) {
        return new CartDataHandler(mCartData);
    }
}
