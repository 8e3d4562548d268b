/*
 * Dagger-style factory that builds a NearestRsuRepository from a data store and a Gson instance,
 * each taken from its own ValueProvider. The static create and newInstance methods let generated
 * code build the factory or the repository directly.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.NearestRSUResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

public final class NearestRsuFactory implements Factory<NearestRsuRepository> {
    /**
     * Provider of the store that is handed to each repository this factory builds.
     */
    private final ValueProvider<DataStore<DataStoreResult<NearestRSUResponse>>> storeProvider;

    private final ValueProvider<Gson> gsonProvider;

    public NearestRsuFactory(ValueProvider<DataStore<DataStoreResult<NearestRSUResponse>>> storeProvider,
        ValueProvider<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NearestRsuFactory create(
        ValueProvider<DataStore<DataStoreResult<NearestRSUResponse>>> storeProvider,
        ValueProvider<Gson> gsonProvider) {
        return new NearestRsuFactory(storeProvider, gsonProvider);
    }

    /**
     * Builds a repository directly from values already resolved, without going through any
     * provider.
     */
    public static NearestRsuRepository newInstance(
        DataStore<DataStoreResult<NearestRSUResponse>> store, Gson gson) {
        return new NearestRsuRepository(store, gson);
    }

    @Override
    public NearestRsuRepository get() {
        // No caching here: each call asks both providers again and constructs a new repository, so
        // any sharing depends on what the providers return.
        return newInstance(storeProvider.get(), gsonProvider.get());
    }
}
