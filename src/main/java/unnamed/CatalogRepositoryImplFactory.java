/*
 * Supplies CatalogRepositoryImpl instances to whatever asks this Factory. get() reads a CatalogApi
 * and a Gson from the two stored providers and passes them to newInstance, which calls the
 * constructor. The providers are read on each call, not when the factory is built, so the factory
 * holds no repository itself.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new CatalogRepositoryImpl (the FeasibilityService of the Xsafe plans) on every get().
 */
public final class CatalogRepositoryImplFactory implements Factory<CatalogRepositoryImpl> {
    private final ValueProvider<CatalogApi> catalogApiProvider;
    private final ValueProvider<Gson> gsonProvider;

    public CatalogRepositoryImplFactory(ValueProvider<CatalogApi> catalogApiProvider, ValueProvider<Gson> gsonProvider) {
        this.catalogApiProvider = catalogApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static CatalogRepositoryImplFactory create(ValueProvider<CatalogApi> catalogApiProvider, ValueProvider<Gson> gsonProvider) {
        return new CatalogRepositoryImplFactory(catalogApiProvider, gsonProvider);
    }

    public static CatalogRepositoryImpl newInstance(CatalogApi catalogApi, Gson gson) {
        return new CatalogRepositoryImpl(catalogApi, gson);
    }

    @Override
    public CatalogRepositoryImpl get() {
        // The api is fetched before the Gson, in the constructor's parameter order.
        return newInstance(catalogApiProvider.get(), gsonProvider.get());
    }
}
