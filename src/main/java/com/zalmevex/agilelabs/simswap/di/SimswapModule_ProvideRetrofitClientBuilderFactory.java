package com.zalmevex.agilelabs.simswap.di;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RetrofitFactory;
import unnamed.UtilityModule;

/**
 * Supplies the RetrofitFactory.Builder for the simswap-new-app base path, with logging off.
 */
public final class SimswapModule_ProvideRetrofitClientBuilderFactory implements Provider3<RetrofitFactory.Builder> {
    private final Provider2<Context> contextProvider;
    private final SimswapModule module;
    private final Provider2<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideRetrofitClientBuilderFactory(SimswapModule simswapModule, Provider2<Context> provider, Provider2<SimswapData> provider2) {
        this.module = simswapModule;
        this.contextProvider = provider;
        this.simswapDataProvider = provider2;
    }

    @Override
    public RetrofitFactory.Builder get() {
        // Context and SimswapData are resolved on each get(), so each call gets a new builder
        // carrying the current app name.
        return provideRetrofitClientBuilder(this.module, this.contextProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideRetrofitClientBuilderFactory create(SimswapModule simswapModule, Provider2<Context> provider, Provider2<SimswapData> provider2) {
        return new SimswapModule_ProvideRetrofitClientBuilderFactory(simswapModule, provider, provider2);
    }

    /**
     * Static form taking concrete arguments. Context comes first, then SimswapData.
     */
    public static RetrofitFactory.Builder provideRetrofitClientBuilder(SimswapModule simswapModule, Context context, SimswapData simswapData) {
        return UtilityModule.checkNotNull(simswapModule.provideRetrofitClientBuilder(context, simswapData));
    }
}
