/*
 * Wraps a provider of LocationProvider. get() fetches a value from it on every call and builds the
 * use case through newInstance, so nothing is cached; create is just a static shortcut to the
 * constructor.
 */
package unnamed;

/**
 * Builds a new LocationUseCase on every get().
 */
public final class LocationUseCaseFactory implements Factory<LocationUseCase> {
    private final ValueProvider<LocationProvider> locationRepoProvider;

    public LocationUseCaseFactory(ValueProvider<LocationProvider> locationRepoProvider) {
        this.locationRepoProvider = locationRepoProvider;
    }

    public static LocationUseCaseFactory create(ValueProvider<LocationProvider> locationRepoProvider) {
        return new LocationUseCaseFactory(locationRepoProvider);
    }

    public static LocationUseCase newInstance(LocationProvider locationRepo) {
        return new LocationUseCase(locationRepo);
    }

    @Override
    public LocationUseCase get() {
        return newInstance(locationRepoProvider.get());
    }
}
