/*
 * Supplies EsimViewModel to the dependency graph. get() reads the EsimUseCase provider, and
 * newInstance passes the use case to the constructor.
 */
package unnamed;

/**
 * Builds a new EsimViewModel on every get().
 */
public final class EsimViewModelFactory implements Factory<EsimViewModel> {
    private final ValueProvider<EsimUseCase> esimUseCaseProvider;

    public EsimViewModelFactory(ValueProvider<EsimUseCase> esimUseCaseProvider) {
        this.esimUseCaseProvider = esimUseCaseProvider;
    }

    public static EsimViewModelFactory create(ValueProvider<EsimUseCase> esimUseCaseProvider) {
        return new EsimViewModelFactory(esimUseCaseProvider);
    }

    public static EsimViewModel newInstance(EsimUseCase esimUseCase) {
        return new EsimViewModel(esimUseCase);
    }

    @Override
    public EsimViewModel get() {
        // Each call resolves the use case provider again before constructing.
        return newInstance(esimUseCaseProvider.get());
    }
}
