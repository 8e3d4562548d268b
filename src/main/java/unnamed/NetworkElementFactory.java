package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

/**
 * Dagger-style factory. get() calls both providers each time and returns a new repository, so
 * instances are not cached here.
 */
public final class NetworkElementFactory implements
    Provider3<NetworkElementRepository> {
    private final Provider2<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider;

    private final Provider2<Gson> gsonProvider;

    public NetworkElementFactory(Provider2<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider,
        Provider2<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkElementFactory create(
        Provider2<DataStore<DataStoreResult<NetworkElementResponse>>> storeProvider,
        Provider2<Gson> gsonProvider) {
        return new NetworkElementFactory(storeProvider, gsonProvider);
    }

    /**
     * Static entry point that builds the repository directly from a store and Gson, bypassing the
     * providers.
     */
    public static NetworkElementRepository newInstance(
        DataStore<DataStoreResult<NetworkElementResponse>> store, Gson gson) {
        return new NetworkElementRepository(store, gson);
    }

    @Override
    public NetworkElementRepository get() {
        return newInstance(storeProvider.get(), gsonProvider.get());
    }
}
