/*
 * get() reads both providers on every call and hands the store and the Gson to newInstance, which
 * calls the repository's constructor. create is the static way to wrap the two providers into a
 * factory, and newInstance also serves a caller that already holds the values.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.BuildingAndNEResponse;
import com.cyvobex.networking.helpers.DataStore;
import com.google.gson.Gson;

/**
 * Builds a new BuildingsAndNERepository on every get().
 */
public final class BuildingsAndNERepositoryFactory implements Factory<BuildingsAndNERepository> {
    private final ValueProvider<DataStore<DataStoreResult<BuildingAndNEResponse>>> storeProvider;
    private final ValueProvider<Gson> gsonProvider;

    public BuildingsAndNERepositoryFactory(ValueProvider<DataStore<DataStoreResult<BuildingAndNEResponse>>> storeProvider, ValueProvider<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static BuildingsAndNERepositoryFactory create(ValueProvider<DataStore<DataStoreResult<BuildingAndNEResponse>>> storeProvider, ValueProvider<Gson> gsonProvider) {
        return new BuildingsAndNERepositoryFactory(storeProvider, gsonProvider);
    }

    public static BuildingsAndNERepository newInstance(DataStore<DataStoreResult<BuildingAndNEResponse>> store, Gson gson) {
        return new BuildingsAndNERepository(store, gson);
    }

    @Override
    public BuildingsAndNERepository get() {
        // The providers are read here rather than in the constructor, so each repository gets
        // whatever they return at the time of the call.
        return newInstance(storeProvider.get(), gsonProvider.get());
    }
}
