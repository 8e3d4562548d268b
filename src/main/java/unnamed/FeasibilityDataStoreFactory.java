/*
 * Resolves the FeasibilityApi from its provider and wraps it in a FeasibilityDataStore through
 * newInstance(). The factory holds only the provider, so the API is requested again on each get(),
 * and whether it is shared is decided by that provider.
 */
package unnamed;

import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Builds a new FeasibilityDataStore (buildings and network elements by RSU) on every get().
 */
public final class FeasibilityDataStoreFactory implements Factory<FeasibilityDataStore> {
    private final ValueProvider<FeasibilityApi> feasibilityApiProvider;

    public FeasibilityDataStoreFactory(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        this.feasibilityApiProvider = feasibilityApiProvider;
    }

    public static FeasibilityDataStoreFactory create(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        return new FeasibilityDataStoreFactory(feasibilityApiProvider);
    }

    public static FeasibilityDataStore newInstance(FeasibilityApi feasibilityApi) {
        return new FeasibilityDataStore(feasibilityApi);
    }

    @Override
    public FeasibilityDataStore get() {
        return newInstance(feasibilityApiProvider.get());
    }
}
