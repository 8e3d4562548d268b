package unnamed;

import android.content.Context;
import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Supplies the API that AutoCompleteCloudDataStore asks for address suggestions (FeasibilityApi.autoCompleteAddress).
 */
public final class AutoCompleteApiFactory implements Factory<FeasibilityApi> {
    private final DataModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData2> agentCartDataProvider;

    public AutoCompleteApiFactory(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static AutoCompleteApiFactory create(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        return new AutoCompleteApiFactory(module, contextProvider, agentCartDataProvider);
    }

    public static FeasibilityApi provide(DataModule module, Context context, AgentCartData2 agentCartData) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAutoCompleteApi(context, agentCartData));
    }

    @Override
    public FeasibilityApi get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
