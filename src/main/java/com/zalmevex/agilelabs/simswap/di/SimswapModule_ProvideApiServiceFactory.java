package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RetrofitFactory;
import unnamed.UtilityModule;

/**
 * Supplies the plain-header SimswapApiService by passing the provided builder, Application and
 * SimswapData to the module.
 */
public final class SimswapModule_ProvideApiServiceFactory implements Provider3<SimswapApiService> {
    private final Provider2<Application> applicationProvider;
    private final SimswapModule module;
    private final Provider2<RetrofitFactory.Builder> retrofitClientBuilderProvider;
    private final Provider2<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideApiServiceFactory(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider, Provider2<Application> provider2, Provider2<SimswapData> provider3) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
        this.applicationProvider = provider2;
        this.simswapDataProvider = provider3;
    }

    @Override
    public SimswapApiService get() {
        // Every get() asks each provider again and calls the module, so a new service is built per
        // call.
        return provideApiService(this.module, this.retrofitClientBuilderProvider.get(), this.applicationProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideApiServiceFactory create(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider, Provider2<Application> provider2, Provider2<SimswapData> provider3) {
        return new SimswapModule_ProvideApiServiceFactory(simswapModule, provider, provider2, provider3);
    }

    /**
     * Static form lets callers build the service from a module without a factory. The argument
     * order matches the constructor's provider order.
     */
    public static SimswapApiService provideApiService(SimswapModule simswapModule, RetrofitFactory.Builder builder, Application application, SimswapData simswapData) {
        return UtilityModule.checkNotNull(simswapModule.provideApiService(builder, application, simswapData));
    }
}
