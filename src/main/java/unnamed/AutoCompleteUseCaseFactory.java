/*
 * Supplies AddressSuggestionsUseCase instances: get() pulls a repository from the held provider on
 * each call and passes it to newInstance, so nothing is cached here.
 */
package unnamed;

/**
 * Builds a new AddressSuggestionsUseCase over the autocomplete repository on every get().
 */
public final class AutoCompleteUseCaseFactory implements Factory<AddressSuggestionsUseCase> {
    private final ValueProvider<AutoCompleteRepository> autoCompleteRepositoryProvider;

    public AutoCompleteUseCaseFactory(ValueProvider<AutoCompleteRepository> autoCompleteRepositoryProvider) {
        this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    }

    public static AutoCompleteUseCaseFactory create(ValueProvider<AutoCompleteRepository> autoCompleteRepositoryProvider) {
        return new AutoCompleteUseCaseFactory(autoCompleteRepositoryProvider);
    }

    public static AddressSuggestionsUseCase newInstance(AutoCompleteRepository autoCompleteRepository) {
        return new AddressSuggestionsUseCase(autoCompleteRepository);
    }

    @Override
    public AddressSuggestionsUseCase get() {
        // The provider is asked again on every call, so whether use cases share one repository
        // depends on the provider.
        return newInstance(autoCompleteRepositoryProvider.get());
    }
}
