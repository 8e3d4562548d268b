package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.UtilityModule;

/**
 * Supplies the app name taken from the provided SimswapData.
 */
public final class SimswapModule_ProvideAppNameFactory implements Provider3<String> {
    private final SimswapModule module;
    private final Provider2<SimswapData> simswapDataProvider;

    public SimswapModule_ProvideAppNameFactory(SimswapModule simswapModule, Provider2<SimswapData> provider2) {
        this.module = simswapModule;
        this.simswapDataProvider = provider2;
    }

    @Override
    public String get() {
        // The name is read again on each get(), so it follows whatever SimswapData the provider
        // returns at that moment.
        return provideAppName(this.module, this.simswapDataProvider.get());
    }

    public static SimswapModule_ProvideAppNameFactory create(SimswapModule simswapModule, Provider2<SimswapData> provider2) {
        return new SimswapModule_ProvideAppNameFactory(simswapModule, provider2);
    }

    public static String provideAppName(SimswapModule simswapModule, SimswapData simswapData) {
        return UtilityModule.checkNotNull(simswapModule.provideAppName(simswapData));
    }
}
