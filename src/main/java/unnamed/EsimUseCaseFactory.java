/*
 * Supplies EsimUseCase to the dependency graph. create wires the repository and CartSession
 * providers. get() reads both at call time and passes them to newInstance, which calls the
 * constructor directly.
 */
package unnamed;

/**
 * Builds a new EsimUseCase on every get(), from the number picker repository and the cart session.
 */
public final class EsimUseCaseFactory implements Factory<EsimUseCase> {
    /**
     * Held, not resolved, until get().
     */
    private final ValueProvider<NumberPickerRepository> repositoryProvider;
    private final ValueProvider<CartSession> cartSessionProvider;

    public EsimUseCaseFactory(ValueProvider<NumberPickerRepository> repositoryProvider, ValueProvider<CartSession> cartSessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cartSessionProvider = cartSessionProvider;
    }

    public static EsimUseCaseFactory create(ValueProvider<NumberPickerRepository> repositoryProvider, ValueProvider<CartSession> cartSessionProvider) {
        return new EsimUseCaseFactory(repositoryProvider, cartSessionProvider);
    }

    /**
     * There is no null check, so whatever the providers return reaches the EsimUseCase constructor
     * as is.
     */
    public static EsimUseCase newInstance(NumberPickerRepository repository, CartSession cartSession) {
        return new EsimUseCase(repository, cartSession);
    }

    @Override
    public EsimUseCase get() {
        return newInstance(repositoryProvider.get(), cartSessionProvider.get());
    }
}
