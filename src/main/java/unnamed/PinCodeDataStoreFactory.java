/*
 * get() asks the stored provider for a FeasibilityApi and hands it to newInstance, which does the
 * construction; newInstance can also be called directly when an API is already at hand.
 */
package unnamed;

import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Builds a new PinCodeDataStore (pincode validation) on every get().
 */
public final class PinCodeDataStoreFactory implements Factory<PinCodeDataStore> {
    /**
     * Kept as a provider, so the API is only requested when get() runs.
     */
    private final ValueProvider<FeasibilityApi> feasibilityApiProvider;

    public PinCodeDataStoreFactory(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        this.feasibilityApiProvider = feasibilityApiProvider;
    }

    public static PinCodeDataStoreFactory create(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        return new PinCodeDataStoreFactory(feasibilityApiProvider);
    }

    public static PinCodeDataStore newInstance(FeasibilityApi feasibilityApi) {
        return new PinCodeDataStore(feasibilityApi);
    }

    @Override
    public PinCodeDataStore get() {
        return newInstance(feasibilityApiProvider.get());
    }
}
