/*
 * Supplies SimswapApiService instances to the dependency graph by delegating to
 * SimswapModule.provideApiService. get pulls the Retrofit builder, Application and SimswapData
 * from their ValueProviders on every call and passes them to the static helper. The static helper
 * can also be called directly with ready values. If the module returns null,
 * Preconditions.checkNotNull rejects it with a NullPointerException.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;

import unnamed.ValueProvider;
import unnamed.Factory;
import unnamed.RetrofitFactory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvideApiServiceFactory implements Factory<SimswapApiService> {
    private final ValueProvider<Application> applicationProvider;
    private final SimswapModule module;
    private final ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider;
    private final ValueProvider<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideApiServiceFactory(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
        this.applicationProvider = provider2;
        this.simswapDataProvider = provider3;
    }

    @Override
    public SimswapApiService get() {
        // Nothing is cached, so each get builds a new Retrofit service with new
        // SimswapHeadersInterceptor and SimswapResponseHeaderInterceptor instances.
        return provideApiService(this.module, this.retrofitClientBuilderProvider.get(), this.applicationProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideApiServiceFactory create(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        return new SimswapModule_ProvideApiServiceFactory(simswapModule, provider, provider2, provider3);
    }

    public static SimswapApiService provideApiService(SimswapModule simswapModule, RetrofitFactory.Builder builder, Application application, SimswapData simswapData) {
        return Preconditions.checkNotNull(simswapModule.provideApiService(builder, application, simswapData));
    }
}
