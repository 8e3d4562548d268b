/*
 * Supplies EligibilityApi to the dependency graph. create stores the module and the Context and
 * AgentCartData2 providers. get() reads both providers and passes them to provide, which can also
 * be called without a factory and asks the module to build the client.
 */
package unnamed;

import android.content.Context;

/**
 * Supplies the Xsafe eligibility API built by DataModule.
 */
public final class EligibilityApiFactory implements Factory<EligibilityApi> {
    private final DataModule module;
    private final ValueProvider<Context> contextProvider;
    /**
     * Read on each get(), not at construction.
     */
    private final ValueProvider<AgentCartData2> agentCartDataProvider;

    public EligibilityApiFactory(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static EligibilityApiFactory create(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        return new EligibilityApiFactory(module, contextProvider, agentCartDataProvider);
    }

    public static EligibilityApi provide(DataModule module, Context context, AgentCartData2 agentCartData) {
        // checkNotNullFromProvides throws a NullPointerException when createEligibilityApi returns
        // null, so get() never yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEligibilityApi(context, agentCartData));
    }

    @Override
    public EligibilityApi get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
