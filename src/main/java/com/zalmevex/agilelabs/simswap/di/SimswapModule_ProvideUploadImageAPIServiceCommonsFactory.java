/*
 * Turns a RetrofitFactory.Builder into a CommonsApiService through
 * SimswapModule.provideUploadImageAPIServiceCommons. Only one input is needed: the builder, taken
 * from a ValueProvider when get() runs. The static provide method holds the module call and its
 * null check, so callers with a builder in hand can skip the provider.
 */
package com.zalmevex.agilelabs.simswap.di;

import com.zalmevex.agilelabs.simswap.remote.CommonsApiService;

import unnamed.Factory;
import dagger.internal.Preconditions;
import unnamed.RetrofitFactory;
import unnamed.ValueProvider;

public final class SimswapModule_ProvideUploadImageAPIServiceCommonsFactory implements Factory<CommonsApiService> {
  private final SimswapModule module;

  private final ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider;

  public SimswapModule_ProvideUploadImageAPIServiceCommonsFactory(SimswapModule module,
      ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider) {
    this.module = module;
    this.retrofitClientBuilderProvider = retrofitClientBuilderProvider;
  }

  @Override
  public CommonsApiService get() {
    // The builder is fetched on each call, so the service comes from whatever builder that
    // provider supplies at that moment.
    return provideUploadImageAPIServiceCommons(module, retrofitClientBuilderProvider.get());
  }

  public static SimswapModule_ProvideUploadImageAPIServiceCommonsFactory create(
      SimswapModule module, ValueProvider<RetrofitFactory.Builder> retrofitClientBuilderProvider) {
    return new SimswapModule_ProvideUploadImageAPIServiceCommonsFactory(module, retrofitClientBuilderProvider);
  }

  public static CommonsApiService provideUploadImageAPIServiceCommons(SimswapModule instance,
      RetrofitFactory.Builder retrofitClientBuilder) {
    // If the module returns null, checkNotNull throws NullPointerException and no service is
    // returned.
    return Preconditions.checkNotNull(instance.provideUploadImageAPIServiceCommons(retrofitClientBuilder));
  }
}
