/*
 * Dagger-style factory that builds a NetworkElementRepository from a data store and a Gson
 * instance, each taken from its own ValueProvider. Its structure mirrors NearestRsuFactory,
 * differing only in the response type of the store and in the repository it produces.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

public final class NetworkElementFactory implements
    Factory<NetworkElementRepository> {
    /**
     * Provider of the store for network element responses that each new repository receives.
     */
    private final ValueProvider<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider;

    private final ValueProvider<Gson> gsonProvider;

    public NetworkElementFactory(ValueProvider<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider,
        ValueProvider<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkElementFactory create(
        ValueProvider<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider,
        ValueProvider<Gson> gsonProvider) {
        return new NetworkElementFactory(storeProvider, gsonProvider);
    }

    /**
     * Builds a repository directly from values already resolved, skipping the providers.
     */
    public static NetworkElementRepository newInstance(
        DataStore<DataStoreResult<NetworkElementResponse>> store, Gson gson) {
        return new NetworkElementRepository(store, gson);
    }

    @Override
    public NetworkElementRepository get() {
        // Each call reads both providers and returns a new repository; this class keeps no
        // instance between calls.
        return newInstance(storeProvider.get(), gsonProvider.get());
    }
}
