/*
 * Resolves a context and the agent's cart data from their providers and asks GstModule to build
 * the GSTIN API from them. provide() is the static path. It routes the module's result through
 * Dagger's checkNotNullFromProvides, which throws a NullPointerException when the module returns
 * null.
 */
package unnamed;

import android.content.Context;

/**
 * Supplies the GSTIN lookup API built by GstModule.
 */
public final class GstinApiFactory implements Factory<GstinApi> {
    private final GstModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData> agentCartDataProvider;

    public GstinApiFactory(GstModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static GstinApiFactory create(GstModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> agentCartDataProvider) {
        return new GstinApiFactory(module, contextProvider, agentCartDataProvider);
    }

    /**
     * It is static so that callers with a ready context and cart data can skip the providers.
     */
    public static GstinApi provide(GstModule module, Context context, AgentCartData agentCartData) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createGstinApi(context, agentCartData));
    }

    @Override
    public GstinApi get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
