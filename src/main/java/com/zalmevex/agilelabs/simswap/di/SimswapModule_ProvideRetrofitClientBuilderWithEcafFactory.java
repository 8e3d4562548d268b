/*
 * Supplies a RetrofitFactory.Builder from SimswapModule.provideRetrofitClientBuilderWithEcaf,
 * using a Context and a SimswapData drawn from stored ValueProviders. Construction and create only
 * keep references. Work happens in get(), which delegates to the static provide method so that the
 * same path also serves callers that pass the values directly.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.RetrofitFactory;
import unnamed.ValueProvider;

public final class SimswapModule_ProvideRetrofitClientBuilderWithEcafFactory implements Factory<RetrofitFactory.Builder> {
  private final SimswapModule module;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapModule_ProvideRetrofitClientBuilderWithEcafFactory(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  @Override
  public RetrofitFactory.Builder get() {
    // Neither provider is read before this point, so a provider that cannot yet supply its value
    // fails here and not at construction.
    return provideRetrofitClientBuilderWithEcaf(module, contextProvider.get(), simswapDataProvider.get());
  }

  public static SimswapModule_ProvideRetrofitClientBuilderWithEcafFactory create(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapModule_ProvideRetrofitClientBuilderWithEcafFactory(module, contextProvider, simswapDataProvider);
  }

  public static RetrofitFactory.Builder provideRetrofitClientBuilderWithEcaf(SimswapModule instance,
      Context context, SimswapData simswapData) {
    // checkNotNull throws NullPointerException if the module returns null, so a missing builder
    // shows up at this call and not at its first use.
    return Preconditions.checkNotNull(instance.provideRetrofitClientBuilderWithEcaf(context, simswapData));
  }
}
