/*
 * Supplies EcafApiService to the dependency graph. create wires the module with providers of the
 * Context and CartSession. get() resolves both providers and hands them to provideEcafApi, which
 * the graph can also call directly.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.numberpicker.data.EcafApiService;

/**
 * Builds a new EcafApiService from the module on every get(); the component memoizes it.
 */
public final class EcafApiFactory implements Factory<EcafApiService> {
    private final ApiModule module;
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<CartSession> cartSessionProvider;

    public EcafApiFactory(ApiModule module, ValueProvider<Context> contextProvider, ValueProvider<CartSession> cartSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cartSessionProvider = cartSessionProvider;
    }

    public static EcafApiFactory create(ApiModule module, ValueProvider<Context> contextProvider, ValueProvider<CartSession> cartSessionProvider) {
        return new EcafApiFactory(module, contextProvider, cartSessionProvider);
    }

    public static EcafApiService provideEcafApi(ApiModule module, Context context, CartSession cartSession) {
        // checkNotNullFromProvides throws a NullPointerException if createEcafApi returns null, so
        // callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEcafApi(context, cartSession));
    }

    @Override
    public EcafApiService get() {
        // Both providers are read again on each call.
        return provideEcafApi(module, contextProvider.get(), cartSessionProvider.get());
    }
}
