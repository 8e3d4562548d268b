/*
 * Supplies the Retrofit builder for the sim-swap base URL by delegating to
 * SimswapModule.provideRetrofitClientBuilder. get takes the Context and SimswapData from their
 * providers on each call. A null builder is rejected with a NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.ValueProvider;
import unnamed.Factory;
import unnamed.RetrofitFactory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvideRetrofitClientBuilderFactory implements Factory<RetrofitFactory.Builder> {
    private final ValueProvider<Context> contextProvider;
    private final SimswapModule module;
    private final ValueProvider<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideRetrofitClientBuilderFactory(SimswapModule simswapModule, ValueProvider<Context> provider, ValueProvider<SimswapData> provider2) {
        this.module = simswapModule;
        this.contextProvider = provider;
        this.simswapDataProvider = provider2;
    }

    @Override
    public RetrofitFactory.Builder get() {
        // Each call returns a newly obtained builder, so settings applied to one builder by a
        // service provider do not carry over to builders from later calls.
        return provideRetrofitClientBuilder(this.module, this.contextProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideRetrofitClientBuilderFactory create(SimswapModule simswapModule, ValueProvider<Context> provider, ValueProvider<SimswapData> provider2) {
        return new SimswapModule_ProvideRetrofitClientBuilderFactory(simswapModule, provider, provider2);
    }

    public static RetrofitFactory.Builder provideRetrofitClientBuilder(SimswapModule simswapModule, Context context, SimswapData simswapData) {
        return Preconditions.checkNotNull(simswapModule.provideRetrofitClientBuilder(context, simswapData));
    }
}
