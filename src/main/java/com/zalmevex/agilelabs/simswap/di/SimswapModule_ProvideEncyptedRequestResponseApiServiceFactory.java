package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RetrofitFactory;
import unnamed.UtilityModule;

/**
 * Supplies the SimswapApiService whose requests are encrypted with the "SIM SWAP" name, which
 * resolves to the SIM_SWAP key set.
 */
public final class SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory implements Provider3<SimswapApiService> {
    private final Provider2<Application> applicationProvider;
    private final SimswapModule module;
    private final Provider2<RetrofitFactory.Builder> retrofitClientBuilderProvider;
    private final Provider2<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider, Provider2<Application> provider2, Provider2<SimswapData> provider3) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
        this.applicationProvider = provider2;
        this.simswapDataProvider = provider3;
    }

    @Override
    public SimswapApiService get() {
        // Each get() pulls a builder, Application and SimswapData from the providers and builds a
        // new service.
        return provideEncyptedRequestResponseApiService(this.module, this.retrofitClientBuilderProvider.get(), this.applicationProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory create(SimswapModule simswapModule, Provider2<RetrofitFactory.Builder> provider, Provider2<Application> provider2, Provider2<SimswapData> provider3) {
        return new SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory(simswapModule, provider, provider2, provider3);
    }

    /**
     * Static form for callers that hold a module and concrete arguments. The parameter order must
     * stay builder, Application, SimswapData.
     */
    public static SimswapApiService provideEncyptedRequestResponseApiService(SimswapModule simswapModule, RetrofitFactory.Builder builder, Application application, SimswapData simswapData) {
        return UtilityModule.checkNotNull(simswapModule.provideEncyptedRequestResponseApiService(builder, application, simswapData));
    }
}
