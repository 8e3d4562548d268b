/*
 * Builds KycDocumentRepoImpl instances from four providers. get() asks each provider for a value
 * on every call, constructs the repo with the two API services, then injects Gson and AppConfig
 * after construction. create is a static shortcut for the constructor, and newInstance builds a
 * repo without those two injections.
 */
package unnamed;

import com.google.gson.Gson;

public final class KycDocumentRepoImpl_Factory implements Factory<KycDocumentRepoImpl> {
  private final ValueProvider<CocpApiService2> cocpApiServiceProvider;

  private final ValueProvider<CocpApiService2> primaryApiServiceProvider;

  private final ValueProvider<Gson> gsonProvider2;

  private final ValueProvider<AppConfig> appConfigProvider;

  public KycDocumentRepoImpl_Factory(ValueProvider<CocpApiService2> cocpApiServiceProvider, ValueProvider<CocpApiService2> primaryApiServiceProvider, ValueProvider<Gson> gsonProvider2, ValueProvider<AppConfig> appConfigProvider) {
    this.cocpApiServiceProvider = cocpApiServiceProvider;
    this.primaryApiServiceProvider = primaryApiServiceProvider;
    this.gsonProvider2 = gsonProvider2;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public KycDocumentRepoImpl get() {
    // Both service providers have the same type, so swapping them would still compile; the order
    // here decides which service fills which role.
    KycDocumentRepoImpl instance = newInstance(cocpApiServiceProvider.get(), primaryApiServiceProvider.get());

    // Injection happens after construction, so these two values are not available to the
    // constructor.
    GsonInjector.injectGson(instance, gsonProvider2.get());
    InjectorHelper.injectAppConfig(instance, appConfigProvider.get());
    return instance;
  }

  public static KycDocumentRepoImpl_Factory create(ValueProvider<CocpApiService2> cocpApiServiceProvider, ValueProvider<CocpApiService2> primaryApiServiceProvider, ValueProvider<Gson> gsonProvider2, ValueProvider<AppConfig> appConfigProvider) {
    return new KycDocumentRepoImpl_Factory(cocpApiServiceProvider, primaryApiServiceProvider, gsonProvider2, appConfigProvider);
  }

  public static KycDocumentRepoImpl newInstance(CocpApiService2 cocpApiService, CocpApiService2 primaryApiService) {
    return new KycDocumentRepoImpl(cocpApiService, primaryApiService);
  }
}
