package unnamed;

import android.content.Context;

/**
 * Supplies the cart API (re-open task, sub-item fetch and task updates) built by DataModule.
 */
public final class CartApiServiceFactory implements Factory<CartApi2> {
    private final DataModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData2> agentCartDataProvider;

    public CartApiServiceFactory(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static CartApiServiceFactory create(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        return new CartApiServiceFactory(module, contextProvider, agentCartDataProvider);
    }

    public static CartApi2 provide(DataModule module, Context context, AgentCartData2 agentCartData) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCartApiService(context, agentCartData));
    }

    @Override
    public CartApi2 get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
