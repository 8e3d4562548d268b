/*
 * Supplies XsafeEligibilityDataStore objects: get pulls an EligibilityApi from the provider and
 * passes it to newInstance, which calls the constructor, so each call yields a new store. create
 * and newInstance let callers build without holding a factory.
 */
package unnamed;

/**
 * Builds a new XsafeEligibilityDataStore on every get().
 */
public final class XsafeEligibilityDataStoreFactory implements Factory<XsafeEligibilityDataStore> {
    private final ValueProvider<EligibilityApi> xSafeApiProvider;

    public XsafeEligibilityDataStoreFactory(ValueProvider<EligibilityApi> xSafeApiProvider) {
        this.xSafeApiProvider = xSafeApiProvider;
    }

    public static XsafeEligibilityDataStoreFactory create(ValueProvider<EligibilityApi> xSafeApiProvider) {
        return new XsafeEligibilityDataStoreFactory(xSafeApiProvider);
    }

    public static XsafeEligibilityDataStore newInstance(EligibilityApi xSafeApi) {
        return new XsafeEligibilityDataStore(xSafeApi);
    }

    @Override
    public XsafeEligibilityDataStore get() {
        return newInstance(xSafeApiProvider.get());
    }
}
