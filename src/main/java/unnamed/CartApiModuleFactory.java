/*
 * This factory defers building the cart sub-item API until get() is called, and reads the context
 * and cart data from their providers at that moment. It holds no instance of its own, so every
 * get() goes back to the module.
 */
package unnamed;

import android.content.Context;

/**
 * Each get() has the module build the cart sub-item API for the context and the cart data the
 * providers hand out then.
 */
public final class CartApiModuleFactory implements Factory<CartApi4> {
    private final CartServiceFactory3 module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartItemData> cartDataProvider;

    public CartApiModuleFactory(CartServiceFactory3 module, ValueProvider<Context> contextProvider,
                                ValueProvider<CartItemData> cartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cartDataProvider = cartDataProvider;
    }

    public static CartApiModuleFactory create(CartServiceFactory3 module, ValueProvider<Context> contextProvider,
                                              ValueProvider<CartItemData> cartDataProvider) {
        return new CartApiModuleFactory(module, contextProvider, cartDataProvider);
    }

    @Override
    public CartApi4 get() {
        // Dagger's checkNotNull throws if the module returns null, so get() never hands out a null
        // API.
        return dagger.internal.Preconditions.checkNotNull(
                module.createCartApi(contextProvider.get(), cartDataProvider.get()));
    }
}
