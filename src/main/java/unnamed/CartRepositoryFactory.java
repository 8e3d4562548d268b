/*
 * Dagger factory that produces a CartApi3 by asking the ApiServiceFactory module to build the cart
 * service from a Context and an AgentCartData.
 */
package unnamed;

import android.content.Context;

public final class CartRepositoryFactory implements Factory<CartApi3> {

    private final ApiServiceFactory module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<AgentCartData> dependencyProvider;

    public CartRepositoryFactory(ApiServiceFactory module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> dependencyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static CartRepositoryFactory create(ApiServiceFactory module, ValueProvider<Context> contextProvider, ValueProvider<AgentCartData> dependencyProvider) {
        return new CartRepositoryFactory(module, contextProvider, dependencyProvider);
    }

    public static CartApi3 provideInstance(ApiServiceFactory module, Context context, AgentCartData dependency) {
        // A null result from the module throws here instead of reaching the injection site.
        return dagger.internal.Preconditions.checkNotNull(module.createCartService(context, dependency));
    }

    @Override
    public CartApi3 get() {
        // Reads both providers on every call and builds through the module again; nothing is
        // cached here.
        return provideInstance(module, contextProvider.get(), dependencyProvider.get());
    }
}
