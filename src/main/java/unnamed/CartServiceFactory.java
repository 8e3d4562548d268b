/*
 * Provides an ImageListApi by reading a Context and a CartCommonData from their providers and
 * passing them to the module's createCartService, with the result passed through
 * UtilityModule.requireProvided.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

public final class CartServiceFactory implements Factory<ImageListApi> {
    private final CartApiFactory2 module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartCommonData> cartDataProvider;

    public CartServiceFactory(CartApiFactory2 module, ValueProvider<Context> contextProvider, ValueProvider<CartCommonData> cartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cartDataProvider = cartDataProvider;
    }

    public static CartServiceFactory create(CartApiFactory2 module, ValueProvider<Context> contextProvider, ValueProvider<CartCommonData> cartDataProvider) {
        return new CartServiceFactory(module, contextProvider, cartDataProvider);
    }

    @Override
    public ImageListApi get() {
        // Reads both providers on every call and keeps nothing, so each get() calls the module
        // again.
        return provideInstance(this.module, (Context)this.contextProvider.get(), (CartCommonData)this.cartDataProvider.get());
    }

    /**
     * Static so that code already holding the dependencies can build the service without a factory
     * instance.
     */
    public static ImageListApi provideInstance(CartApiFactory2 module, Context context, CartCommonData cartData) {
        return UtilityModule.requireProvided(module.createCartService(context, cartData));
    }
}
