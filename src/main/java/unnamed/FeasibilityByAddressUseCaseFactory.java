/*
 * Turns two providers, an address-suggestions use case and a network-element repository, into a
 * FeasibilityByAddressUseCase. The constructor and create() only keep the providers. get() reads
 * each provider once and passes the values to newInstance(), so whether use cases share their
 * dependencies is decided by those providers, not here.
 */
package unnamed;

/**
 * Builds a new FeasibilityByAddressUseCase on every get().
 */
public final class FeasibilityByAddressUseCaseFactory implements Factory<FeasibilityByAddressUseCase> {
    private final ValueProvider<AddressSuggestionsUseCase> addressUseCaseProvider;
    private final ValueProvider<NetworkElementRepo> networkElementRepoProvider;

    public FeasibilityByAddressUseCaseFactory(ValueProvider<AddressSuggestionsUseCase> addressUseCaseProvider, ValueProvider<NetworkElementRepo> networkElementRepoProvider) {
        this.addressUseCaseProvider = addressUseCaseProvider;
        this.networkElementRepoProvider = networkElementRepoProvider;
    }

    public static FeasibilityByAddressUseCaseFactory create(ValueProvider<AddressSuggestionsUseCase> addressUseCaseProvider, ValueProvider<NetworkElementRepo> networkElementRepoProvider) {
        return new FeasibilityByAddressUseCaseFactory(addressUseCaseProvider, networkElementRepoProvider);
    }

    public static FeasibilityByAddressUseCase newInstance(AddressSuggestionsUseCase addressUseCase, NetworkElementRepo networkElementRepo) {
        return new FeasibilityByAddressUseCase(addressUseCase, networkElementRepo);
    }

    @Override
    public FeasibilityByAddressUseCase get() {
        // The address use case is read before the repository, matching the order of
        // newInstance()'s arguments.
        return newInstance(addressUseCaseProvider.get(), networkElementRepoProvider.get());
    }
}
