/*
 * Supplies FeasibilityApi to the dependency graph. create stores the module with the Context and
 * AgentCartData2 providers. get() resolves both and passes them to provide, which asks
 * DataModule.createFeasibilityApi for the client.
 */
package unnamed;

import android.content.Context;
import com.cyvobex.feasibility.data.api.FeasibilityApi;

/**
 * Supplies the eDSL feasibility API built by DataModule.
 */
public final class FeasibilityApiFactory implements Factory<FeasibilityApi> {
    private final DataModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData2> agentCartDataProvider;

    public FeasibilityApiFactory(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static FeasibilityApiFactory create(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        return new FeasibilityApiFactory(module, contextProvider, agentCartDataProvider);
    }

    /**
     * Static, so the graph can call it with values it already holds, without a factory instance.
     */
    public static FeasibilityApi provide(DataModule module, Context context, AgentCartData2 agentCartData) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // provide never yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFeasibilityApi(context, agentCartData));
    }

    @Override
    public FeasibilityApi get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
