/*
 * Stores providers for the MNP API and the cart session. get() reads both on every call, API
 * first, and passes them to newInstance, so each MNPUseCase gets whatever the providers return at
 * that moment.
 */
package unnamed;

/**
 * Builds a new MNPUseCase on every get(), from the MNP repository and the cart session.
 */
public final class MnpUseCaseFactory implements Factory<MNPUseCase> {
    private final ValueProvider<MnpApi> mnpRepoProvider;
    private final ValueProvider<CartSession> cartSessionProvider;

    public MnpUseCaseFactory(ValueProvider<MnpApi> mnpRepoProvider, ValueProvider<CartSession> cartSessionProvider) {
        this.mnpRepoProvider = mnpRepoProvider;
        this.cartSessionProvider = cartSessionProvider;
    }

    public static MnpUseCaseFactory create(ValueProvider<MnpApi> mnpRepoProvider, ValueProvider<CartSession> cartSessionProvider) {
        return new MnpUseCaseFactory(mnpRepoProvider, cartSessionProvider);
    }

    /**
     * The argument order follows the MNPUseCase constructor: repository, then session.
     */
    public static MNPUseCase newInstance(MnpApi mnpRepo, CartSession cartSession) {
        return new MNPUseCase(mnpRepo, cartSession);
    }

    @Override
    public MNPUseCase get() {
        return newInstance(mnpRepoProvider.get(), cartSessionProvider.get());
    }
}
