/*
 * Supplies XsafeEligibilityRepository objects: get asks each of the three providers for a value on
 * every call and passes them to newInstance, which calls the constructor, so each call yields a
 * new repository. create serves callers that hold providers, and newInstance serves callers that
 * already hold the values.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds a new XsafeEligibilityRepository on every get().
 */
public final class XsafeEligibilityRepositoryFactory implements Factory<XsafeEligibilityRepository> {
    private final ValueProvider<XsafeEligibilityDataStore> xSafeCloudDataSourceProvider;
    private final ValueProvider<EligibilityApi> xsafeApiProvider;
    private final ValueProvider<Gson> gsonProvider;

    public XsafeEligibilityRepositoryFactory(ValueProvider<XsafeEligibilityDataStore> xSafeCloudDataSourceProvider, ValueProvider<EligibilityApi> xsafeApiProvider, ValueProvider<Gson> gsonProvider) {
        this.xSafeCloudDataSourceProvider = xSafeCloudDataSourceProvider;
        this.xsafeApiProvider = xsafeApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public static XsafeEligibilityRepositoryFactory create(ValueProvider<XsafeEligibilityDataStore> xSafeCloudDataSourceProvider, ValueProvider<EligibilityApi> xsafeApiProvider, ValueProvider<Gson> gsonProvider) {
        return new XsafeEligibilityRepositoryFactory(xSafeCloudDataSourceProvider, xsafeApiProvider, gsonProvider);
    }

    public static XsafeEligibilityRepository newInstance(XsafeEligibilityDataStore xSafeCloudDataSource, EligibilityApi xsafeApi, Gson gson) {
        return new XsafeEligibilityRepository(xSafeCloudDataSource, xsafeApi, gson);
    }

    @Override
    public XsafeEligibilityRepository get() {
        // Each provider is asked anew per call, so whether the data store, API or Gson instances
        // are shared depends on the providers, not on this factory.
        return newInstance(xSafeCloudDataSourceProvider.get(), xsafeApiProvider.get(), gsonProvider.get());
    }
}
