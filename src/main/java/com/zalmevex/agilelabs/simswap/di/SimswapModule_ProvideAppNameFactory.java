/*
 * Exposes SimswapData's app name as an injectable String through SimswapModule.provideAppName. get
 * reads SimswapData from its provider on each call, and a null name is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.ValueProvider;
import unnamed.Factory;
import dagger.internal.Preconditions;

public final class SimswapModule_ProvideAppNameFactory implements Factory<String> {
    private final SimswapModule module;
    private final ValueProvider<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideAppNameFactory(SimswapModule simswapModule, ValueProvider<SimswapData> provider2) {
        this.module = simswapModule;
        this.simswapDataProvider = provider2;
    }

    @Override
    public String get() {
        // Nothing is stored, so the name is whatever the provider's current SimswapData reports.
        return provideAppName(this.module, this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideAppNameFactory create(SimswapModule simswapModule, ValueProvider<SimswapData> provider2) {
        return new SimswapModule_ProvideAppNameFactory(simswapModule, provider2);
    }

    public static String provideAppName(SimswapModule simswapModule, SimswapData simswapData) {
        return Preconditions.checkNotNull(simswapModule.provideAppName(simswapData));
    }
}
