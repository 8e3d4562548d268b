/*
 * Factory for FeasibilityByRSUUseCase that holds three repository providers and builds a new use
 * case from their values on each get. create wraps the providers, while newInstance builds
 * directly from repositories that are already at hand.
 */
package unnamed;

public final class ProviderFactory5 implements Factory<FeasibilityByRSUUseCase> {
    private final ValueProvider<NearestRSURepo> nearestRSURepoProvider;
    private final ValueProvider<NetworkElementRepo> networkElementRepoProvider;
    private final ValueProvider<BuildingsAndNERepo> buildingsAndNERepoProvider;

    public ProviderFactory5(ValueProvider<NearestRSURepo> nearestRSURepoProvider, ValueProvider<NetworkElementRepo> networkElementRepoProvider, ValueProvider<BuildingsAndNERepo> buildingsAndNERepoProvider) {
        super();
        this.nearestRSURepoProvider = nearestRSURepoProvider;
        this.networkElementRepoProvider = networkElementRepoProvider;
        this.buildingsAndNERepoProvider = buildingsAndNERepoProvider;
    }

    public static ProviderFactory5 create(ValueProvider<NearestRSURepo> nearestRSURepoProvider, ValueProvider<NetworkElementRepo> networkElementRepoProvider, ValueProvider<BuildingsAndNERepo> buildingsAndNERepoProvider) {
        return new ProviderFactory5(nearestRSURepoProvider, networkElementRepoProvider, buildingsAndNERepoProvider);
    }

    public static FeasibilityByRSUUseCase newInstance(NearestRSURepo nearestRSURepo, NetworkElementRepo networkElementRepo, BuildingsAndNERepo buildingsAndNERepo) {
        return new FeasibilityByRSUUseCase(nearestRSURepo, networkElementRepo, buildingsAndNERepo);
    }

    @Override
    public FeasibilityByRSUUseCase get() {
        // Each call asks all three providers for a value, in constructor order, so whether
        // repositories are shared between use cases depends on the providers.
        return newInstance(this.nearestRSURepoProvider.get(), this.networkElementRepoProvider.get(), this.buildingsAndNERepoProvider.get());
    }
}
