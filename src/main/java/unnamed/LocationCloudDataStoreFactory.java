/*
 * Holds a provider of the fused location client; each get() reads the provider again and passes
 * the client to newInstance, so every call yields a separate LocationCloudDataStore.
 */
package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Builds a new LocationCloudDataStore over the fused location client on every get().
 */
public final class LocationCloudDataStoreFactory implements Factory<LocationCloudDataStore> {
    private final ValueProvider<FusedLocationProviderClient> fusedLocationClientProvider;

    public LocationCloudDataStoreFactory(ValueProvider<FusedLocationProviderClient> fusedLocationClientProvider) {
        this.fusedLocationClientProvider = fusedLocationClientProvider;
    }

    public static LocationCloudDataStoreFactory create(ValueProvider<FusedLocationProviderClient> fusedLocationClientProvider) {
        return new LocationCloudDataStoreFactory(fusedLocationClientProvider);
    }

    /**
     * Lets a caller that already has a client build the store directly, bypassing the provider;
     * get() also goes through here.
     */
    public static LocationCloudDataStore newInstance(FusedLocationProviderClient fusedLocationClient) {
        return new LocationCloudDataStore(fusedLocationClient);
    }

    @Override
    public LocationCloudDataStore get() {
        return newInstance(fusedLocationClientProvider.get());
    }
}
