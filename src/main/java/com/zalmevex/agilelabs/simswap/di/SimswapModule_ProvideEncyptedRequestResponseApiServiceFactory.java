/*
 * Supplies the SimswapApiService whose requests are encrypted, by delegating to
 * SimswapModule.provideEncyptedRequestResponseApiService. get resolves the builder, Application
 * and SimswapData providers on every call and hands them to the static helper. The helper turns a
 * null service into a NullPointerException through Preconditions.checkNotNull.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.SimswapApiService;

import unnamed.ValueProvider;
import unnamed.Factory;
import unnamed.RetrofitFactory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory implements Factory<SimswapApiService> {
    private final ValueProvider<Application> applicationProvider;
    private final SimswapModule module;
    private final ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider;
    private final ValueProvider<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
        this.applicationProvider = provider2;
        this.simswapDataProvider = provider3;
    }

    @Override
    public SimswapApiService get() {
        // Each call yields a fresh service with its own SimswapEncryptInterceptor and
        // DecryptInterceptor pair labelled "SIM SWAP". Nothing is reused between calls.
        return provideEncyptedRequestResponseApiService(this.module, this.retrofitClientBuilderProvider.get(), this.applicationProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory create(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        return new SimswapModule_ProvideEncyptedRequestResponseApiServiceFactory(simswapModule, provider, provider2, provider3);
    }

    public static SimswapApiService provideEncyptedRequestResponseApiService(SimswapModule simswapModule, RetrofitFactory.Builder builder, Application application, SimswapData simswapData) {
        return Preconditions.checkNotNull(simswapModule.provideEncyptedRequestResponseApiService(builder, application, simswapData));
    }
}
