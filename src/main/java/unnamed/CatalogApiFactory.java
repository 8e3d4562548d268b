package unnamed;

import android.content.Context;

/**
 * Supplies the catalog API of the Xsafe plans (camera catalog, plan id, recommended plans).
 */
public final class CatalogApiFactory implements Factory<CatalogApi> {
    private final DataModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData2> agentCartDataProvider;

    public CatalogApiFactory(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.agentCartDataProvider = agentCartDataProvider;
    }

    public static CatalogApiFactory create(DataModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData2> agentCartDataProvider) {
        return new CatalogApiFactory(module, contextProvider, agentCartDataProvider);
    }

    public static CatalogApi provide(DataModule module, Context context, AgentCartData2 agentCartData) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCatalogApi(context, agentCartData));
    }

    @Override
    public CatalogApi get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, contextProvider.get(), agentCartDataProvider.get());
    }
}
