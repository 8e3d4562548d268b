/*
 * Builds a new ExecutorBackedComponent on each get() call from five providers. get() pulls one
 * value from each provider in constructor order and passes them to newInstance, which only calls
 * the component's constructor. The static create mirrors the constructor, and newInstance lets
 * callers that already hold the five values skip the providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBackedFactory implements BindingFactory<ExecutorBackedComponent> {
    /**
     * The providers are stored rather than their values, so every get() asks them again. Whether
     * that yields a shared object or a new one is up to each provider.
     */
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<CoreDependency> coreDependencyProvider;
    private final InstanceProvider<LocalStore> localStoreProvider;
    private final InstanceProvider<ApiClient2> apiClientProvider;
    private final InstanceProvider<PreferenceStore> preferenceStoreProvider;

    public ExecutorBackedFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<CoreDependency> coreDependencyProvider, InstanceProvider<LocalStore> localStoreProvider, InstanceProvider<ApiClient2> apiClientProvider, InstanceProvider<PreferenceStore> preferenceStoreProvider) {
        this.executorProvider = executorProvider;
        this.coreDependencyProvider = coreDependencyProvider;
        this.localStoreProvider = localStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ExecutorBackedFactory create(InstanceProvider<Executor> executorProvider, InstanceProvider<CoreDependency> coreDependencyProvider, InstanceProvider<LocalStore> localStoreProvider, InstanceProvider<ApiClient2> apiClientProvider, InstanceProvider<PreferenceStore> preferenceStoreProvider) {
        return new ExecutorBackedFactory(executorProvider, coreDependencyProvider, localStoreProvider, apiClientProvider, preferenceStoreProvider);
    }

    public static ExecutorBackedComponent newInstance(Executor executor, CoreDependency coreDependency, LocalStore localStore, ApiClient2 apiClient2, PreferenceStore preferenceStore) {
        return new ExecutorBackedComponent(executor, coreDependency, localStore, apiClient2, preferenceStore);
    }

    @Override
    public ExecutorBackedComponent get() {
        // Providers are called left to right, so any provider side effects run in this order:
        // executor, core dependency, local store, API client, preferences.
        return newInstance(this.executorProvider.get(), this.coreDependencyProvider.get(), this.localStoreProvider.get(), this.apiClientProvider.get(), this.preferenceStoreProvider.get());
    }
}
