/*
 * Supplies the RetrofitFactory.Builder that SimswapModule.provideRetrofitUploadImageBuilder makes
 * from a Context and a SimswapData. The two inputs come from ValueProviders that are stored at
 * construction and read only inside get(). The static provide method carries the module call, so
 * get() and direct callers share one path and one null check.
 */
package com.zalmevex.agilelabs.simswap.di;

import android.content.Context;

import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.RetrofitFactory;
import unnamed.ValueProvider;

public final class SimswapModule_ProvideRetrofitUploadImageBuilderFactory implements Factory<RetrofitFactory.Builder> {
  private final SimswapModule module;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<SimswapData> simswapDataProvider;

  public SimswapModule_ProvideRetrofitUploadImageBuilderFactory(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.simswapDataProvider = simswapDataProvider;
  }

  @Override
  public RetrofitFactory.Builder get() {
    // Each get() reads both providers and calls the module again, so no builder is held between
    // calls.
    return provideRetrofitUploadImageBuilder(module, contextProvider.get(), simswapDataProvider.get());
  }

  public static SimswapModule_ProvideRetrofitUploadImageBuilderFactory create(SimswapModule module,
      ValueProvider<Context> contextProvider, ValueProvider<SimswapData> simswapDataProvider) {
    return new SimswapModule_ProvideRetrofitUploadImageBuilderFactory(module, contextProvider, simswapDataProvider);
  }

  public static RetrofitFactory.Builder provideRetrofitUploadImageBuilder(SimswapModule instance,
      Context context, SimswapData simswapData) {
    // A null result from the module throws NullPointerException here, so a null builder never
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideRetrofitUploadImageBuilder(context, simswapData));
  }
}
