/*
 * Builds a P2pUseCase from a number picker repository and a cart session. Each get call asks both
 * providers for a value, then passes them to newInstance. The static create wraps two providers in
 * a new factory, and newInstance constructs the use case directly.
 */
package unnamed;

public final class PairedProviderFactory implements Factory<P2pUseCase> {
    private final ValueProvider<NumberPickerRepository> firstProvider;
    private final ValueProvider<CartSession> secondProvider;

    public PairedProviderFactory(ValueProvider<NumberPickerRepository> firstProvider, ValueProvider<CartSession> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public P2pUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static PairedProviderFactory create(ValueProvider<NumberPickerRepository> first, ValueProvider<CartSession> second) {
        return new PairedProviderFactory(first, second);
    }

    public static P2pUseCase newInstance(NumberPickerRepository repository, CartSession session) {
        return new P2pUseCase(repository, session);
    }
}
