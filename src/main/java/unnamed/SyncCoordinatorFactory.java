/*
 * Builds a SyncCoordinator from an executor, an API client, a local store and a preference store,
 * each supplied by a value provider. get takes one value from each provider in declaration order
 * and hands them to newInstance, so each call builds a new coordinator. newInstance can also be
 * called directly with ready dependencies.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SyncCoordinatorFactory implements SupplierFactory<SyncCoordinator> {
    private final ValueProvider<Executor> executorProvider;
    private final ValueProvider<ApiClient2> apiClientProvider;
    private final ValueProvider<LocalStore> localStoreProvider;
    private final ValueProvider<PreferenceStore> preferenceStoreProvider;

    public SyncCoordinatorFactory(ValueProvider<Executor> executorProvider, ValueProvider<ApiClient2> apiClientProvider, ValueProvider<LocalStore> localStoreProvider, ValueProvider<PreferenceStore> preferenceStoreProvider) {
        this.executorProvider = executorProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStoreProvider = localStoreProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static SyncCoordinatorFactory create(ValueProvider<Executor> executorProvider, ValueProvider<ApiClient2> apiClientProvider, ValueProvider<LocalStore> localStoreProvider, ValueProvider<PreferenceStore> preferenceStoreProvider) {
        return new SyncCoordinatorFactory(executorProvider, apiClientProvider, localStoreProvider, preferenceStoreProvider);
    }

    public static SyncCoordinator newInstance(Executor executor, ApiClient2 apiClient2, LocalStore localStore, PreferenceStore preferenceStore) {
        return new SyncCoordinator(executor, apiClient2, localStore, preferenceStore);
    }

    @Override
    public SyncCoordinator get() {
        // The four parameter types differ, so a misordered argument fails to compile; no provided
        // value is kept between calls.
        return newInstance(this.executorProvider.get(), this.apiClientProvider.get(), this.localStoreProvider.get(), this.preferenceStoreProvider.get());
    }
}
