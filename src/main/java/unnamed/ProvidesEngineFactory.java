/*
 * Supplies a CombinedJourneyApi by calling EngineModule.createEngine with a Context and an
 * AgentCartData pulled from two ValueProviders. get() repeats this on every call, so no engine is
 * cached here.
 */
package unnamed;

import android.content.Context;

public final class ProvidesEngineFactory implements Factory<CombinedJourneyApi> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData> dependencyProvider;
    private final EngineModule module;

    public ProvidesEngineFactory(EngineModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> dependencyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ProvidesEngineFactory create(EngineModule module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> dependencyProvider) {
        return new ProvidesEngineFactory(module, contextProvider, dependencyProvider);
    }

    /**
     * Forwards to module.createEngine and passes the result through dagger.internal.Preconditions.checkNotNull.
     */
    public static CombinedJourneyApi provideEngine(EngineModule instance, Context context, AgentCartData dependency) {
        // A null engine from the module raises a NullPointerException here instead of reaching
        // callers.
        return dagger.internal.Preconditions.checkNotNull(instance.createEngine(context, dependency));
    }

    @Override
    public CombinedJourneyApi get() {
        // Both providers are queried before createEngine runs, in argument order: context first,
        // then the dependency.
        return provideEngine(this.module, this.contextProvider.get(), this.dependencyProvider.get());
    }
}
