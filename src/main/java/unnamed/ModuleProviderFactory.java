/*
 * Factory that builds a new CartRepository from a CartApi5 taken from its provider each time get
 * is called; provide builds one from an API instance directly.
 */
package unnamed;

public final class ModuleProviderFactory
implements Factory<CartRepository> {
    private final ValueProvider<CartApi5> provider;

    public ModuleProviderFactory(ValueProvider<CartApi5> valueProvider) {
        this.provider = valueProvider;
    }

    public static ModuleProviderFactory create(ValueProvider<CartApi5> valueProvider) {
        return new ModuleProviderFactory(valueProvider);
    }

    public static CartRepository provide(CartApi5 cartApi5) {
        return new CartRepository(cartApi5);
    }

    @Override
    public CartRepository get() {
        // The provider is asked on each call and a fresh repository is made each time; nothing is
        // cached here.
        return ModuleProviderFactory.provide(this.provider.get());
    }
}
