/*
 * Builds a BulkUploadRepoImpl for dependency injection. get() pulls both API services from their
 * providers, constructs the repository, then injects a Gson instance and an AppConfig into it. The
 * constructor and create() only store the four providers, so nothing is resolved until get() runs,
 * and each get() call yields a new repository.
 */
package unnamed;

import com.google.gson.Gson;

public final class ComponentFactory implements Factory<BulkUploadRepoImpl> {
    private final ValueProvider<CocpApiService2> primaryProvider;
    private final ValueProvider<CocpApiService2> secondaryProvider;
    private final ValueProvider<Gson> gsonProvider;
    private final ValueProvider<AppConfig> settingsProvider;

    public ComponentFactory(ValueProvider<CocpApiService2> primaryProvider, ValueProvider<CocpApiService2> secondaryProvider, ValueProvider<Gson> gsonProvider, ValueProvider<AppConfig> settingsProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ComponentFactory create(ValueProvider<CocpApiService2> primaryProvider, ValueProvider<CocpApiService2> secondaryProvider, ValueProvider<Gson> gsonProvider, ValueProvider<AppConfig> settingsProvider) {
        return new ComponentFactory(primaryProvider, secondaryProvider, gsonProvider, settingsProvider);
    }

    @Override
    public BulkUploadRepoImpl get() {
        // The first provider's value fills createInstance's first parameter and the second
        // provider's value its second, so swapping the providers swaps the two services' roles in
        // the repository.
        BulkUploadRepoImpl instance = createInstance(this.primaryProvider.get(), this.secondaryProvider.get());
        GsonInjector.injectGson(instance, this.gsonProvider.get());
        DataFieldInjector.injectDependency(instance, this.settingsProvider.get());
        return instance;
    }

    public static BulkUploadRepoImpl createInstance(CocpApiService2 cocpApiService2, CocpApiService2 cocpEncryptionApiService2) {
        return new BulkUploadRepoImpl(cocpApiService2, cocpEncryptionApiService2);
    }
}
