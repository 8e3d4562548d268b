/*
 * create wraps a repository provider, and newInstance builds a use case directly from a
 * repository. get() resolves the provider on every call and passes the repository to newInstance.
 * The use case is always new, and the repository is whatever the provider returns, so sharing
 * depends on that provider.
 */
package unnamed;

/**
 * Builds a new NumberSelectorUseCase on every get(), over the repository its provider returns.
 */
public final class NumberSelectorFactory implements Factory<NumberSelectorUseCase> {
    private final ValueProvider<NumberPickerRepository> repositoryProvider;

    public NumberSelectorFactory(ValueProvider<NumberPickerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NumberSelectorFactory create(ValueProvider<NumberPickerRepository> repositoryProvider) {
        return new NumberSelectorFactory(repositoryProvider);
    }

    public static NumberSelectorUseCase newInstance(NumberPickerRepository repository) {
        return new NumberSelectorUseCase(repository);
    }

    @Override
    public NumberSelectorUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
