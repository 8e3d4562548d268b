/*
 * Supplies the CommonsApiService whose requests are encrypted with the ECAF label, by delegating
 * to SimswapModule.providePEncryptedRequestApiServiceWithCommons. get resolves the builder,
 * Application and SimswapData providers on every call and passes them to the static helper. The
 * helper rejects a null service through Preconditions.checkNotNull.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.app.Application;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.remote.CommonsApiService;

import unnamed.ValueProvider;
import unnamed.Factory;
import unnamed.RetrofitFactory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvidePEncryptedRequestApiServiceWithCommonsFactory implements Factory<CommonsApiService> {
    private final ValueProvider<Application> applicationProvider;
    private final SimswapModule module;
    private final ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider;
    private final ValueProvider<SimswapData> simswapDataProvider;

    public SimswapModule_ProvidePEncryptedRequestApiServiceWithCommonsFactory(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        this.module = simswapModule;
        this.retrofitClientBuilderProvider = provider;
        this.applicationProvider = provider2;
        this.simswapDataProvider = provider3;
    }

    @Override
    public CommonsApiService get() {
        // No instance is kept, so every call creates a new Retrofit service and new encrypt and
        // decrypt interceptors labelled "ECAF".
        return providePEncryptedRequestApiServiceWithCommons(this.module, this.retrofitClientBuilderProvider.get(), this.applicationProvider.get(), this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvidePEncryptedRequestApiServiceWithCommonsFactory create(SimswapModule simswapModule, ValueProvider<RetrofitFactory.Builder> provider, ValueProvider<Application> provider2, ValueProvider<SimswapData> provider3) {
        return new SimswapModule_ProvidePEncryptedRequestApiServiceWithCommonsFactory(simswapModule, provider, provider2, provider3);
    }

    public static CommonsApiService providePEncryptedRequestApiServiceWithCommons(SimswapModule simswapModule, RetrofitFactory.Builder builder, Application application, SimswapData simswapData) {
        return Preconditions.checkNotNull(simswapModule.providePEncryptedRequestApiServiceWithCommons(builder, application, simswapData));
    }
}
