/*
 * Keeps a provider of FeasibilityApi; every get() reads it afresh and passes the API to
 * newInstance, so each call returns a separate NearestRsuDataStore.
 */
package unnamed;

import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Builds a new NearestRsuDataStore over the feasibility API on every get().
 */
public final class NearestRsuDataStoreFactory implements Factory<NearestRsuDataStore> {
    private final ValueProvider<FeasibilityApi> feasibilityApiProvider;

    public NearestRsuDataStoreFactory(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        this.feasibilityApiProvider = feasibilityApiProvider;
    }

    public static NearestRsuDataStoreFactory create(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        return new NearestRsuDataStoreFactory(feasibilityApiProvider);
    }

    /**
     * Builds the store from an API already at hand, without the provider. create, by contrast,
     * only wraps the constructor of this factory.
     */
    public static NearestRsuDataStore newInstance(FeasibilityApi feasibilityApi) {
        return new NearestRsuDataStore(feasibilityApi);
    }

    @Override
    public NearestRsuDataStore get() {
        return newInstance(feasibilityApiProvider.get());
    }
}
