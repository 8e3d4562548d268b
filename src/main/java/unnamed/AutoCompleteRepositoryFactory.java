/*
 * Builds AutoCompleteAddressRepositoryImpl instances from a cloud data store and a Gson instance,
 * both held as providers so neither is fetched until get runs. create wraps the two providers, and
 * get takes one value from each and hands them to newInstance.
 */
package unnamed;

import com.cyvobex.feasibility.data.datastores.AutoCompleteCloudDataStore;
import com.google.gson.Gson;

public final class AutoCompleteRepositoryFactory implements Factory<AutoCompleteAddressRepositoryImpl> {
    private final ValueProvider<AutoCompleteCloudDataStore> storeProvider;
    private final ValueProvider<Gson> gsonProvider;

    public AutoCompleteRepositoryFactory(ValueProvider<AutoCompleteCloudDataStore> storeProvider, ValueProvider<Gson> gsonProvider) {
        this.storeProvider = storeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AutoCompleteRepositoryFactory create(ValueProvider<AutoCompleteCloudDataStore> storeProvider, ValueProvider<Gson> gsonProvider) {
        return new AutoCompleteRepositoryFactory(storeProvider, gsonProvider);
    }

    public static AutoCompleteAddressRepositoryImpl newInstance(AutoCompleteCloudDataStore store, Gson gson) {
        return new AutoCompleteAddressRepositoryImpl(store, gson);
    }

    @Override
    public AutoCompleteAddressRepositoryImpl get() {
        // Each call constructs a new repository from whatever the two providers return at that
        // moment.
        return newInstance(this.storeProvider.get(), this.gsonProvider.get());
    }
}
