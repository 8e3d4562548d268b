package unnamed;

import com.cyvobex.feasibility.data.api.FeasibilityApi;
import com.cyvobex.feasibility.data.datastores.AutoCompleteCloudDataStore;

/**
 * Builds a new AutoCompleteCloudDataStore on every get().
 */
public final class AutoCompleteCloudDataStoreFactory implements Factory<AutoCompleteCloudDataStore> {
    private final ValueProvider<FeasibilityApi> feasibilityApiProvider;

    public AutoCompleteCloudDataStoreFactory(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        this.feasibilityApiProvider = feasibilityApiProvider;
    }

    public static AutoCompleteCloudDataStoreFactory create(ValueProvider<FeasibilityApi> feasibilityApiProvider) {
        return new AutoCompleteCloudDataStoreFactory(feasibilityApiProvider);
    }

    public static AutoCompleteCloudDataStore newInstance(FeasibilityApi feasibilityApi) {
        return new AutoCompleteCloudDataStore(feasibilityApi);
    }

    @Override
    public AutoCompleteCloudDataStore get() {
        return newInstance(feasibilityApiProvider.get());
    }
}
