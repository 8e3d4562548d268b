/*
 * Provider-style factory for ReserveNumberImpl. Each get builds a new instance from the two
 * CocpApiService2 providers, then fills its Gson and AppConfig members, so the object is complete
 * only after both injections. create builds the factory itself. newInstance builds the object
 * directly but skips the member injection.
 */
package unnamed;

import com.google.gson.Gson;

public final class ServiceProviderFactory implements Factory<ReserveNumberImpl> {
    private final ValueProvider<CocpApiService2> gsonProvider;
    private final ValueProvider<CocpApiService2> sessionProvider;
    private final ValueProvider<Gson> gsonSourceProvider;
    private final ValueProvider<AppConfig> prefsProvider;

    public ServiceProviderFactory(ValueProvider<CocpApiService2> gsonProvider, ValueProvider<CocpApiService2> sessionProvider, ValueProvider<Gson> gsonSourceProvider, ValueProvider<AppConfig> prefsProvider) {
        this.gsonProvider = gsonProvider;
        this.sessionProvider = sessionProvider;
        this.gsonSourceProvider = gsonSourceProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ReserveNumberImpl get() {
        // gsonProvider supplies the first constructor argument and sessionProvider the second;
        // both yield CocpApiService2, so swapping them would still compile.
        ReserveNumberImpl instance = newInstance(gsonProvider.get(), sessionProvider.get());
        BaseGsonInjector.injectGson(instance, gsonSourceProvider.get());
        ReserveNumberInjector.injectAppConfig(instance, prefsProvider.get());
        return instance;
    }

    public static ServiceProviderFactory create(ValueProvider<CocpApiService2> gsonProvider, ValueProvider<CocpApiService2> sessionProvider, ValueProvider<Gson> gsonSourceProvider, ValueProvider<AppConfig> prefsProvider) {
        return new ServiceProviderFactory(gsonProvider, sessionProvider, gsonSourceProvider, prefsProvider);
    }

    public static ReserveNumberImpl newInstance(CocpApiService2 connectService, CocpApiService2 sessionService) {
        return new ReserveNumberImpl(connectService, sessionService);
    }
}
