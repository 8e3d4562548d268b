/*
 * Keeps providers for the location data store and a Gson instance and combines them in get(). Both
 * providers are read on every call, in that order, and the pair goes to newInstance, so no
 * repository or input is cached here.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new LocationRepositoryImpl on every get().
 */
public final class LocationRepositoryImplFactory implements Factory<LocationRepositoryImpl> {
    private final ValueProvider<LocationCloudDataStore> locationDataStoreProvider;
    private final ValueProvider<Gson> gsonProvider;

    public LocationRepositoryImplFactory(ValueProvider<LocationCloudDataStore> locationDataStoreProvider, ValueProvider<Gson> gsonProvider) {
        this.locationDataStoreProvider = locationDataStoreProvider;
        this.gsonProvider = gsonProvider;
    }

    public static LocationRepositoryImplFactory create(ValueProvider<LocationCloudDataStore> locationDataStoreProvider, ValueProvider<Gson> gsonProvider) {
        return new LocationRepositoryImplFactory(locationDataStoreProvider, gsonProvider);
    }

    /**
     * The argument order matches the LocationRepositoryImpl constructor: data store first, Gson
     * second.
     */
    public static LocationRepositoryImpl newInstance(LocationCloudDataStore locationDataStore, Gson gson) {
        return new LocationRepositoryImpl(locationDataStore, gson);
    }

    @Override
    public LocationRepositoryImpl get() {
        return newInstance(locationDataStoreProvider.get(), gsonProvider.get());
    }
}
