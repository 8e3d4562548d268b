/*
 * Supplies a RetrofitFactory.Builder by handing a Context and a SimswapData to
 * SimswapModule.provideRetrofitClientBuilderWithCommons. The constructor and create only store the
 * module and the two ValueProviders, so nothing is built until get() runs. The static provide
 * method does the actual call, so a caller that already holds a Context and SimswapData can use it
 * without any providers.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.RetrofitFactory;
import unnamed.ValueProvider;

public final class SimswapModule_ProvideRetrofitClientBuilderWithCommonsFactory implements Factory<RetrofitFactory.Builder> {
  private final SimswapModule module;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapModule_ProvideRetrofitClientBuilderWithCommonsFactory(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  @Override
  public RetrofitFactory.Builder get() {
    // Both providers are read again on every get(), so each call makes a fresh module call.
    // Whether two calls share one builder is decided by the module and the providers, not here.
    return provideRetrofitClientBuilderWithCommons(module, contextProvider.get(), simswapDataProvider.get());
  }

  public static SimswapModule_ProvideRetrofitClientBuilderWithCommonsFactory create(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapModule_ProvideRetrofitClientBuilderWithCommonsFactory(module, contextProvider, simswapDataProvider);
  }

  public static RetrofitFactory.Builder provideRetrofitClientBuilderWithCommons(SimswapModule instance,
      Context context, SimswapData simswapData) {
    // The module's result goes through Preconditions.checkNotNull before it is returned.
    return Preconditions.checkNotNull(instance.provideRetrofitClientBuilderWithCommons(context, simswapData));
  }
}
