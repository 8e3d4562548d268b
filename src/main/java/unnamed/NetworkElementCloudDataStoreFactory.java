/*
 * Keeps a provider of FeasibilityApi; each get() reads it and hands the API to newInstance, which
 * constructs a new NetworkElementCloudDataStore, so this factory never reuses an instance.
 */
package unnamed;

import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Builds a new NetworkElementCloudDataStore over the feasibility API on every get().
 */
public final class NetworkElementCloudDataStoreFactory implements Factory<NetworkElementCloudDataStore> {
    private final ValueProvider<FeasibilityApi> feasibilityApiProvider;

    public NetworkElementCloudDataStoreFactory(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        this.feasibilityApiProvider = feasibilityApiProvider;
    }

    /**
     * Static shortcut to the constructor; the provider is stored, and is not read until get()
     * runs.
     */
    public static NetworkElementCloudDataStoreFactory create(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        return new NetworkElementCloudDataStoreFactory(feasibilityApiProvider);
    }

    public static NetworkElementCloudDataStore newInstance(FeasibilityApi feasibilityApi) {
        return new NetworkElementCloudDataStore(feasibilityApi);
    }

    @Override
    public NetworkElementCloudDataStore get() {
        return newInstance(feasibilityApiProvider.get());
    }
}
