/*
 * Supplies the SimswapEcafApiService that has no custom interceptors, by delegating to
 * SimswapModule.providePlaneRequestApiServiceWithEcaf. The Retrofit builder is its only
 * dependency.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.remote.SimswapEcafApiService;

import unnamed.ValueProvider;
import unnamed.Factory;
import unnamed.RetrofitFactory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory implements Factory<SimswapEcafApiService> {
    private final SimswapModule module;
    private final ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider;

    public SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
    }

    @Override
    public SimswapEcafApiService get() {
        // The builder is fetched on every call, and a null service from the module fails in
        // Preconditions.checkNotNull.
        return providePlaneRequestApiServiceWithEcaf(this.module, this.retrofitClientBuilderProvider.get());
    }

    public static SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory create(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider) {
        return new SimswapModule_ProvidePlaneRequestApiServiceWithEcafFactory(simswapModule, provider);
    }

    public static SimswapEcafApiService providePlaneRequestApiServiceWithEcaf(SimswapModule simswapModule, RetrofitFactory.Builder builder) {
        return Preconditions.checkNotNull(simswapModule.providePlaneRequestApiServiceWithEcaf(builder));
    }
}
