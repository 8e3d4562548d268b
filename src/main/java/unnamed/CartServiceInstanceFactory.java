/*
 * Builds a fresh CartService on each get() call, taking a CartApi5 from the provider every time.
 * The static create and newInstance let callers build the factory, or the service from an API they
 * already hold, without going through get().
 */
package unnamed;

public final class CartServiceInstanceFactory implements Factory<CartService> {
    private final ValueProvider<CartApi5> cartApiProvider;

    public CartServiceInstanceFactory(ValueProvider<CartApi5> cartApiProvider) {
        this.cartApiProvider = cartApiProvider;
    }

    public static CartServiceInstanceFactory create(ValueProvider<CartApi5> cartApiProvider) {
        return new CartServiceInstanceFactory(cartApiProvider);
    }

    public static CartService newInstance(CartApi5 cartApi5) {
        return new CartService(cartApi5);
    }

    @Override
    public CartService get() {
        return newInstance(this.cartApiProvider.get());
    }
}
