package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.remote.SimswapEcafApiService;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RetrofitFactory;
import unnamed.UtilityModule;

/**
 * Supplies the SimswapEcafApiService that has no interceptors, so its calls send plain bodies
 * without the gateway headers.
 */
public final class SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory implements Provider3<SimswapEcafApiService> {
    private final SimswapModule module;
    private final Provider2<RetrofitFactory.Builder> retrofitClientBuilderProvider;

    public SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
    }

    @Override
    public SimswapEcafApiService get() {
        // A new service on every get(), built from whichever builder the provider returns.
        return providePlaneRequestApiServiceWithEcaf(this.module, this.retrofitClientBuilderProvider.get());
    }

    public static SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory create(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider) {
        return new SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory(simswapModule, provider);
    }

    /**
     * Static form for callers holding a module and a builder.
     */
    public static SimswapEcafApiService providePlaneRequestApiServiceWithEcaf(SimswapModule simswapModule, RetrofitFactory.Builder builder) {
        return UtilityModule.checkNotNull(simswapModule.providePlaneRequestApiServiceWithEcaf(builder));
    }
}
