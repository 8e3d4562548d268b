/*
 * Dagger-style factory for CocpApiService2: it holds the module and two providers, and each get()
 * pulls a fresh Context and AppConfig from them and asks the module to build the service, with no
 * caching.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory2 implements Factory<CocpApiService2> {
    private final AppModule2 module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AppConfig> dependencyProvider;

    public ServiceProviderFactory2(AppModule2 module,
                                   ValueProvider<Context> contextProvider,
                                   ValueProvider<AppConfig> cocpDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        dependencyProvider = cocpDataProvider;
    }

    public static ServiceProviderFactory2 create(AppModule2 module,
                                           ValueProvider<Context> contextProvider,
                                           ValueProvider<AppConfig> cocpDataProvider) {
        return new ServiceProviderFactory2(module, contextProvider, cocpDataProvider);
    }

    /**
     * Static, so the same provision can be called with ready values instead of providers.
     */
    public static CocpApiService2 provideService(AppModule2 module, Context context,
                                                AppConfig appConfig) {
        // checkNotNull makes a null from provideCocpApiService fail here with a
        // NullPointerException instead of passing null on.
        return dagger.internal.Preconditions.checkNotNull(module.provideCocpApiService(context, appConfig));
    }

    @Override
    public CocpApiService2 get() {
        return provideService(module, contextProvider.get(),dependencyProvider.get());
    }
}
