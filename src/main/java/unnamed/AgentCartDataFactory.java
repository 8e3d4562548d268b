package unnamed;

import android.app.Application;

/**
 * Supplies the agent's cart data: the Application itself, as AppProvidersModule casts it.
 */
public final class AgentCartDataFactory implements Factory<AgentCartData2> {
    private final AppProvidersModule module;
    private final ValueProvider<Application> applicationProvider;

    public AgentCartDataFactory(AppProvidersModule module, ValueProvider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AgentCartDataFactory create(AppProvidersModule module, ValueProvider<Application> applicationProvider) {
        return new AgentCartDataFactory(module, applicationProvider);
    }

    public static AgentCartData2 provide(AppProvidersModule module, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppComponent(application));
    }

    @Override
    public AgentCartData2 get() {
        // The module is asked again on every get(); the component scopes what it must share.
        return provide(module, applicationProvider.get());
    }
}
